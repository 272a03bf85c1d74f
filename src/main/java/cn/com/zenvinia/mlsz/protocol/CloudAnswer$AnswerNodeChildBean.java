/*
 * Holds one child item of an answer node: a command, a title, a description, an item id and two
 * links. All six fields are strings, so addParams writes only those that are non-null and
 * non-empty, and an item with nothing set adds no keys. toString and toJson give a log line and
 * fastjson text.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$AnswerNodeChildBean {
    /**
     * All six strings start null; the one statement only takes a class literal.
     */
    public CloudAnswer$AnswerNodeChildBean()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setCmd(String cmd)
    {
        this.cmd = cmd;
    }

    public String getCmd()
    {
        return this.cmd;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setPicUrl(String picUrl)
    {
        this.picUrl = picUrl;
    }

    public String getPicUrl()
    {
        return this.picUrl;
    }

    public void setItemId(String itemId)
    {
        this.itemId = itemId;
    }

    public String getItemId()
    {
        return this.itemId;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getUrl()
    {
        return this.url;
    }

    /**
     * Each call appends pairs to the builder. Calling it twice on one builder sends every set key
     * twice.
     */
    public void addParams(FormBody.Builder params)
    {
        if (this.cmd != null && this.cmd.length() > 0) {
            params.add("cmd", this.cmd);
        }
        if (this.description != null && this.description.length() > 0) {
            params.add("description", this.description);
        }
        if (this.picUrl != null && this.picUrl.length() > 0) {
            params.add("picUrl", this.picUrl);
        }
        if (this.itemId != null && this.itemId.length() > 0) {
            params.add("itemId", this.itemId);
        }
        if (this.title != null && this.title.length() > 0) {
            params.add("title", this.title);
        }
        if (this.url != null && this.url.length() > 0) {
            params.add("url", this.url);
        }
    }

    @Override
    public String toString()
    {
        // Unset fields print as "null", not as empty text.
        return " cmd = " + this.cmd + " description = " + this.description + " picUrl = " + this.picUrl + " itemId = " + this.itemId + " title = " + this.title + " url = " + this.url;
    }

    /**
     * Returns null when serialization throws, after printing the stack trace.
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

    private String cmd;
    private String description;
    private String picUrl;
    private String itemId;
    private String title;
    private String url;
}
