/*
 * Holds the fields of a request for an answer: protocol and robot identifiers, a connection type,
 * user, talker and receiver ids, an app key, a send time, a type, the query text, a message id and
 * a question-query flag. Every field is a string, so addParams can leave out any field that is
 * null or empty and sends only what the caller set. toString lists every field for logging, and
 * toJson serializes the object with fastjson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$AnswerReq {
    /**
     * All twelve fields start null, so a fresh request adds nothing to a form; the one statement
     * only takes a class literal.
     */
    public CloudAnswer$AnswerReq()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * protocolId is kept as text here, so it can be left out when unset, while the answer record
     * holds its protocolId as an int.
     */
    public void setProtocolId(String protocolId)
    {
        this.protocolId = protocolId;
    }

    public String getProtocolId()
    {
        return this.protocolId;
    }

    public void setRobotHashCode(String robotHashCode)
    {
        this.robotHashCode = robotHashCode;
    }

    public String getRobotHashCode()
    {
        return this.robotHashCode;
    }

    public void setPlatformConnType(String platformConnType)
    {
        this.platformConnType = platformConnType;
    }

    public String getPlatformConnType()
    {
        return this.platformConnType;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getUserId()
    {
        return this.userId;
    }

    public void setTalkerId(String talkerId)
    {
        this.talkerId = talkerId;
    }

    public String getTalkerId()
    {
        return this.talkerId;
    }

    public void setReceiverId(String receiverId)
    {
        this.receiverId = receiverId;
    }

    public String getReceiverId()
    {
        return this.receiverId;
    }

    public void setAppKey(String appKey)
    {
        this.appKey = appKey;
    }

    public String getAppKey()
    {
        return this.appKey;
    }

    public void setSendTime(String sendTime)
    {
        this.sendTime = sendTime;
    }

    public String getSendTime()
    {
        return this.sendTime;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return this.type;
    }

    public void setQuery(String query)
    {
        this.query = query;
    }

    public String getQuery()
    {
        return this.query;
    }

    /**
     * The accessors spell it MsgID while the field is msgId; the form key and toString both use
     * "msgID".
     */
    public void setMsgID(String msgId)
    {
        this.msgId = msgId;
    }

    public String getMsgID()
    {
        return this.msgId;
    }

    public void setIsQuestionQuery(String isQuestionQuery)
    {
        this.isQuestionQuery = isQuestionQuery;
    }

    public String getIsQuestionQuery()
    {
        return this.isQuestionQuery;
    }

    /**
     * Each check adds one pair, in the order written here. An empty string counts as unset, so
     * after setQuery("") with nothing else set the builder gets no pairs at all.
     */
    public void addParams(FormBody.Builder params)
    {
        if (this.protocolId != null && this.protocolId.length() > 0) {
            params.add("protocolId", this.protocolId);
        }
        if (this.robotHashCode != null && this.robotHashCode.length() > 0) {
            params.add("robotHashCode", this.robotHashCode);
        }
        if (this.platformConnType != null && this.platformConnType.length() > 0) {
            params.add("platformConnType", this.platformConnType);
        }
        if (this.userId != null && this.userId.length() > 0) {
            params.add("userId", this.userId);
        }
        if (this.talkerId != null && this.talkerId.length() > 0) {
            params.add("talkerId", this.talkerId);
        }
        if (this.receiverId != null && this.receiverId.length() > 0) {
            params.add("receiverId", this.receiverId);
        }
        if (this.appKey != null && this.appKey.length() > 0) {
            params.add("appKey", this.appKey);
        }
        if (this.sendTime != null && this.sendTime.length() > 0) {
            params.add("sendTime", this.sendTime);
        }
        if (this.type != null && this.type.length() > 0) {
            params.add("type", this.type);
        }
        if (this.query != null && this.query.length() > 0) {
            params.add("query", this.query);
        }

        // The form key is "msgID" with a capital ID, not the field name msgId.
        if (this.msgId != null && this.msgId.length() > 0) {
            params.add("msgID", this.msgId);
        }
        // The flag is text rather than a boolean, so it is sent exactly as the caller set it, with
        // no conversion.
        if (this.isQuestionQuery != null && this.isQuestionQuery.length() > 0) {
            params.add("isQuestionQuery", this.isQuestionQuery);
        }
    }

    @Override
    public String toString()
    {
        // Every unset field prints as "null", so the line always has all twelve labels.
        return " protocolId = " + this.protocolId + " robotHashCode = " + this.robotHashCode + " platformConnType = " + this.platformConnType + " userId = " + this.userId + " talkerId = " + this.talkerId + " receiverId = " + this.receiverId + " appKey = " + this.appKey + " sendTime = " + this.sendTime + " type = " + this.type + " query = " + this.query + " msgID = " + this.msgId + " isQuestionQuery = " + this.isQuestionQuery;
    }

    /**
     * Returns null if fastjson throws, after printing the stack trace, so callers must check the
     * result.
     */
    public String toJson()
    {
        String out = null;
        try {
            out = JSON.toJSONString(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return out;
    }

    private String protocolId;
    private String robotHashCode;
    private String platformConnType;
    private String userId;
    private String talkerId;
    private String receiverId;
    private String appKey;
    private String sendTime;
    private String type;
    private String query;
    private String msgId;
    private String isQuestionQuery;
}
