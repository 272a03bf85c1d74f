/*
 * Holds one answer record made of four scalar fields and two optional nested nodes, one single and
 * one vague. Callers fill it through the setters and then use it in one of three ways: addParams
 * copies the scalars into an OkHttp form, toString prints a log line, and toJson serializes the
 * whole tree with fastjson, nested nodes included. The nodes never enter the form.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$AnswerAns {
    /**
     * Leaves every field at its default, so strings and nodes start null and the ints start at
     * zero; the one statement only takes a class literal and changes no state.
     */
    public CloudAnswer$AnswerAns()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setAiResult(String aiResult)
    {
        this.aiResult = aiResult;
    }

    public String getAiResult()
    {
        return this.aiResult;
    }

    public void setAnswerTypeId(int answerTypeId)
    {
        this.answerTypeId = answerTypeId;
    }

    public int getAnswerTypeId()
    {
        return this.answerTypeId;
    }

    public void setProtocolId(int protocolId)
    {
        this.protocolId = protocolId;
    }

    public int getProtocolId()
    {
        return this.protocolId;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    public int getResult()
    {
        return this.result;
    }

    public void setSendTime(String sendTime)
    {
        this.sendTime = sendTime;
    }

    public String getSendTime()
    {
        return this.sendTime;
    }

    public void setSinglenode(CloudAnswer$AnswerNodeBean singleNode)
    {
        this.singleNode = singleNode;
    }

    public CloudAnswer$AnswerNodeBean getSingleNode()
    {
        return this.singleNode;
    }

    public void setVaguenode(CloudAnswer$AnswerVagueNodeBean vagueNode)
    {
        this.vagueNode = vagueNode;
    }

    public CloudAnswer$AnswerVagueNodeBean getVagueNode()
    {
        return this.vagueNode;
    }

    /**
     * Adds aiResult and sendTime only when they are non-null and non-empty, so an unset value adds
     * no key at all. singleNode and vagueNode are skipped, so a caller that needs their fields in
     * the form must call their own addParams.
     */
    public void addParams(FormBody.Builder params)
    {
        if (this.aiResult != null && this.aiResult.length() > 0) {
            params.add("aiResult", this.aiResult);
        }
        // Ints have no unset state and are always sent as decimal text, so an untouched
        // answerTypeId goes out as "0".
        params.add("answerTypeId", "" + this.answerTypeId);
        params.add("protocolId", "" + this.protocolId);
        params.add("result", "" + this.result);
        if (this.sendTime != null && this.sendTime.length() > 0) {
            params.add("sendTime", this.sendTime);
        }
    }

    @Override
    public String toString()
    {
        // Null strings print as "null" through concatenation, but a null node prints as nothing,
        // so a bare "singleNode = " means no node is set.
        return " aiResult = " + this.aiResult + " answerTypeId = " + this.answerTypeId + " protocolId = " + this.protocolId + " result = " + this.result + " sendTime = " + this.sendTime + " singleNode = " + (this.singleNode == null ? "" : this.singleNode.toString()) + " vagueNode = " + (this.vagueNode == null ? "" : this.vagueNode.toString());
    }

    /**
     * Returns null when fastjson throws, after printing the stack trace, so callers must check for
     * null.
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

    private String aiResult;
    private int answerTypeId;
    private int protocolId;
    private int result;
    private String sendTime;
    private CloudAnswer$AnswerNodeBean singleNode;
    private CloudAnswer$AnswerVagueNodeBean vagueNode;
}
