/*
 * Holds one answer item: an int type plus markMsg, keyWord, message, description and two links.
 * addParams sends type always and each string only when non-null and non-empty. toString and
 * toJson give a log line and fastjson text. YoyoQuesAns carries one of these as its answer.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$YoyoAnswerData {
    public CloudAnswer$YoyoAnswerData()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * The type is an int, so an item whose type was never set reports and sends 0.
     */
    public void setType(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return this.type;
    }

    public void setMarkMsg(String markMsg)
    {
        this.markMsg = markMsg;
    }

    public String getMarkMsg()
    {
        return this.markMsg;
    }

    public void setKeyWord(String keyWord)
    {
        this.keyWord = keyWord;
    }

    public String getKeyWord()
    {
        return this.keyWord;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public String getMessage()
    {
        return this.message;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getUrl()
    {
        return this.url;
    }

    public void setImgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl()
    {
        return this.imgUrl;
    }

    /**
     * For example, type 2 with message "ok" and every other field null adds exactly type=2 and
     * message=ok, in that order.
     */
    public void addParams(FormBody.Builder params)
    {
        params.add("type", "" + this.type);
        if (this.markMsg != null && this.markMsg.length() > 0) {
            params.add("markMsg", this.markMsg);
        }
        if (this.keyWord != null && this.keyWord.length() > 0) {
            params.add("keyWord", this.keyWord);
        }
        if (this.message != null && this.message.length() > 0) {
            params.add("message", this.message);
        }
        if (this.description != null && this.description.length() > 0) {
            params.add("description", this.description);
        }
        if (this.url != null && this.url.length() > 0) {
            params.add("url", this.url);
        }
        if (this.imgUrl != null && this.imgUrl.length() > 0) {
            params.add("imgUrl", this.imgUrl);
        }
    }

    @Override
    public String toString()
    {
        // Null strings print as "null"; type always prints as a number.
        return " type = " + this.type + " markMsg = " + this.markMsg + " keyWord = " + this.keyWord + " message = " + this.message + " description = " + this.description + " url = " + this.url + " imgUrl = " + this.imgUrl;
    }

    /**
     * Returns null if fastjson throws, after printing the stack trace.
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

    private int type;
    private String markMsg;
    private String keyWord;
    private String message;
    private String description;
    private String url;
    private String imgUrl;
}
