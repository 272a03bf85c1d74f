/*
 * Holds one candidate of a vague match: an id, a count, a question text, a score kept as text, and
 * a type. addParams always sends the three ints and sends question and score only when non-empty.
 * toString and toJson give a log line and fastjson text.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$AnswerVagueItemBean {
    public CloudAnswer$AnswerVagueItemBean()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return this.id;
    }

    public void setNum(int num)
    {
        this.num = num;
    }

    public int getNum()
    {
        return this.num;
    }

    public void setQuestion(String question)
    {
        this.question = question;
    }

    public String getQuestion()
    {
        return this.question;
    }

    /**
     * The score is a String, so it is sent exactly as set, with no numeric formatting or rounding.
     */
    public void setScore(String score)
    {
        this.score = score;
    }

    public String getScore()
    {
        return this.score;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return this.type;
    }

    public void addParams(FormBody.Builder params)
    {
        // id, num and type are always sent, so an item left unset still adds id=0, num=0 and
        // type=0.
        params.add("id", "" + this.id);
        params.add("num", "" + this.num);
        if (this.question != null && this.question.length() > 0) {
            params.add("question", this.question);
        }
        if (this.score != null && this.score.length() > 0) {
            params.add("score", this.score);
        }
        params.add("type", "" + this.type);
    }

    @Override
    public String toString()
    {
        return " id = " + this.id + " num = " + this.num + " question = " + this.question + " score = " + this.score + " type = " + this.type;
    }

    /**
     * Returns null if serialization throws, after printing the stack trace.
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

    private int id;
    private int num;
    private String question;
    private String score;
    private int type;
}
