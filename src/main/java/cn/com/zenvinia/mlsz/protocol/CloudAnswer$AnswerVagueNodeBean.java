/*
 * Holds the vague-match part of an answer: a prompt message, an end message, a list of candidate
 * items and a plain list of strings. Only the two messages go into an OkHttp form; both lists
 * reach output only through toString and toJson. The answer record holds one of these as its vague
 * node.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CloudAnswer$AnswerVagueNodeBean {
    public CloudAnswer$AnswerVagueNodeBean()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setEndVagueMsg(String endVagueMsg)
    {
        this.endVagueMsg = endVagueMsg;
    }

    public String getEndVagueMsg()
    {
        return this.endVagueMsg;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list are seen
     * here.
     */
    public void setItemList(List<CloudAnswer$AnswerVagueItemBean> itemList)
    {
        this.itemList = itemList;
    }

    public List<CloudAnswer$AnswerVagueItemBean> getItemList()
    {
        return this.itemList;
    }

    public void setPromptVagueMsg(String promptVagueMsg)
    {
        this.promptVagueMsg = promptVagueMsg;
    }

    public String getPromptVagueMsg()
    {
        return this.promptVagueMsg;
    }

    public void setVagueList(List<String> vagueList)
    {
        this.vagueList = vagueList;
    }

    public List<String> getVagueList()
    {
        return this.vagueList;
    }

    /**
     * With both messages unset, this node adds no keys. itemList and vagueList are never added,
     * whatever they hold.
     */
    public void addParams(FormBody.Builder params)
    {
        if (this.endVagueMsg != null && this.endVagueMsg.length() > 0) {
            params.add("endVagueMsg", this.endVagueMsg);
        }
        if (this.promptVagueMsg != null && this.promptVagueMsg.length() > 0) {
            params.add("promptVagueMsg", this.promptVagueMsg);
        }
    }

    @Override
    public String toString()
    {
        // Lists print through their own toString, which uses each item's toString; a null list
        // prints "null".
        return " endVagueMsg = " + this.endVagueMsg + " itemList = " + this.itemList + " promptVagueMsg = " + this.promptVagueMsg + " vagueList = " + this.vagueList;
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

    private String endVagueMsg;
    private List<CloudAnswer$AnswerVagueItemBean> itemList;
    private String promptVagueMsg;
    private List<String> vagueList;
}
