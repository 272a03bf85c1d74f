/*
 * Holds one answer node: a command, message text, a rich-text flag, question fields and a list of
 * child items. addParams writes the scalar fields into an OkHttp form, toString prints them for
 * logs, and toJson serializes the whole node with fastjson, list included. The answer record holds
 * one of these as its single node.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CloudAnswer$AnswerNodeBean {
    /**
     * Starts with null strings and list and a zero flag; the one statement only takes a class
     * literal and changes no state.
     */
    public CloudAnswer$AnswerNodeBean()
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

    public void setAnswerMsg(String answerMsg)
    {
        this.answerMsg = answerMsg;
    }

    public String getAnswerMsg()
    {
        return this.answerMsg;
    }

    public void setIsRichText(int isRichText)
    {
        this.isRichText = isRichText;
    }

    public int getIsRichText()
    {
        return this.isRichText;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * up here and in toJson.
     */
    public void setList(List<CloudAnswer$AnswerNodeChildBean> list)
    {
        this.list = list;
    }

    public List<CloudAnswer$AnswerNodeChildBean> getList()
    {
        return this.list;
    }

    public void setQuestion(String question)
    {
        this.question = question;
    }

    public String getQuestion()
    {
        return this.question;
    }

    public void setStandardQuestion(String standardQuestion)
    {
        this.standardQuestion = standardQuestion;
    }

    public String getStandardQuestion()
    {
        return this.standardQuestion;
    }

    public void setStandardQuestionId(String standardQuestionId)
    {
        this.standardQuestionId = standardQuestionId;
    }

    public String getStandardQuestionId()
    {
        return this.standardQuestionId;
    }

    /**
     * Each string is added only when non-null and non-empty, in this order. isRichText is always
     * added, so an unset flag goes out as "0". The child list never enters the form; to send a
     * child's fields, call that child's addParams.
     */
    public void addParams(FormBody.Builder params)
    {
        if (this.cmd != null && this.cmd.length() > 0) {
            params.add("cmd", this.cmd);
        }
        if (this.answerMsg != null && this.answerMsg.length() > 0) {
            params.add("answerMsg", this.answerMsg);
        }
        params.add("isRichText", "" + this.isRichText);
        if (this.question != null && this.question.length() > 0) {
            params.add("question", this.question);
        }
        if (this.standardQuestion != null && this.standardQuestion.length() > 0) {
            params.add("standardQuestion", this.standardQuestion);
        }
        if (this.standardQuestionId != null && this.standardQuestionId.length() > 0) {
            params.add("standardQuestionId", this.standardQuestionId);
        }
    }

    @Override
    public String toString()
    {
        // The list prints through List.toString, which calls each child's toString; a null list
        // prints "null".
        return " cmd = " + this.cmd + " answerMsg = " + this.answerMsg + " isRichText = " + this.isRichText + " list = " + this.list + " question = " + this.question + " standardQuestion = " + this.standardQuestion + " standardQuestionId = " + this.standardQuestionId;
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

    private String cmd;
    private String answerMsg;
    private int isRichText;
    private List<CloudAnswer$AnswerNodeChildBean> list;
    private String question;
    private String standardQuestion;
    private String standardQuestionId;
}
