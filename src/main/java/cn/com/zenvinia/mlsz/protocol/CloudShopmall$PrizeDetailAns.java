/*
 * Carries a prize-detail answer: seventeen string fields plus image_list, a list of strings, each
 * behind a plain getter and setter. addParams appends to an OkHttp form builder the strings that
 * are non-null and non-empty. toString lists every field including image_list, and toJson hands
 * the object to fastjson. Numeric-looking values such as stock, score and exc_limit_number stay
 * strings throughout, so nothing here parses, compares or checks them.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 * 兑换详情应答
 */
public class CloudShopmall$PrizeDetailAns {
    private String id;
    private String goods_name;
    private String default_image_url;
    private String default_num;
    private String stock;
    private String sell_count;
    private String tag;
    /**
     * score is a String here, while CloudShopmall$GoodsInfo keeps score as an int, so the two
     * classes render it differently: this one omits it when null or empty, and GoodsInfo always
     * sends a number.
     */
    private String score;
    private String description;
    private String exc_rule_desc;
    private String statement;
    private String exc_limit_number;
    private String start_time;
    private String end_time;
    /**
     * start_data and end_data are fields separate from start_time and end_time. Each is stored,
     * sent and printed on its own, with nothing tying them together.
     */
    private String start_data;
    private String end_data;
    /**
     * The list is held by reference and never sent by addParams; it appears only in toString and
     * toJson.
     */
    private List<String> image_list;
    private String exc_status;

    public CloudShopmall$PrizeDetailAns() {
        // references the hotfix library's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
            this.id = id;
    }

    public String getId() {
            return this.id;
    }

    public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
    }

    public String getGoods_name() {
            return this.goods_name;
    }

    public void setDefault_image_url(String default_image_url) {
            this.default_image_url = default_image_url;
    }

    public String getDefault_image_url() {
            return this.default_image_url;
    }

    public void setDefault_num(String default_num) {
            this.default_num = default_num;
    }

    public String getDefault_num() {
            return this.default_num;
    }

    /**
     * stock and sell_count are stored as given; nothing here relates them or checks that either is
     * a number.
     */
    public void setStock(String stock) {
            this.stock = stock;
    }

    public String getStock() {
            return this.stock;
    }

    public void setSell_count(String sell_count) {
            this.sell_count = sell_count;
    }

    public String getSell_count() {
            return this.sell_count;
    }

    public void setTag(String tag) {
            this.tag = tag;
    }

    public String getTag() {
            return this.tag;
    }

    public void setScore(String score) {
            this.score = score;
    }

    public String getScore() {
            return this.score;
    }

    public void setDescription(String description) {
            this.description = description;
    }

    public String getDescription() {
            return this.description;
    }

    public void setExc_rule_desc(String exc_rule_desc) {
            this.exc_rule_desc = exc_rule_desc;
    }

    public String getExc_rule_desc() {
            return this.exc_rule_desc;
    }

    public void setStatement(String statement) {
            this.statement = statement;
    }

    public String getStatement() {
            return this.statement;
    }

    public void setExc_limit_number(String exc_limit_number) {
            this.exc_limit_number = exc_limit_number;
    }

    public String getExc_limit_number() {
            return this.exc_limit_number;
    }

    public void setStart_time(String start_time) {
            this.start_time = start_time;
    }

    public String getStart_time() {
            return this.start_time;
    }

    public void setEnd_time(String end_time) {
            this.end_time = end_time;
    }

    public String getEnd_time() {
            return this.end_time;
    }

    public void setStart_data(String start_data) {
            this.start_data = start_data;
    }

    public String getStart_data() {
            return this.start_data;
    }

    public void setEnd_data(String end_data) {
            this.end_data = end_data;
    }

    public String getEnd_data() {
            return this.end_data;
    }

    /**
     * Keeps the caller's list itself, so changes the caller later makes to it are seen through
     * getImage_list, toString and toJson.
     */
    public void setImage_list(List<String> image_list) {
            this.image_list = image_list;
    }

    /**
     * Returns the stored list itself, or null; adding to it changes what toString and toJson show.
     */
    public List<String> getImage_list() {
            return this.image_list;
    }

    public void setExc_status(String exc_status) {
            this.exc_status = exc_status;
    }

    public String getExc_status() {
            return this.exc_status;
    }

    /**
     * Up to seventeen fields are added in declaration order, each under its own name and only when
     * non-null with length above zero. With just id "5" and exc_status "1" set, the body holds
     * id=5 then exc_status=1. Whitespace-only text such as " " counts as present.
     */
    public void addParams(FormBody.Builder post) {
        // The null test runs before length(), so a null field is skipped without a
        // NullPointerException.
        if (null != this.id && this.id.length() > 0) {
            post.add("id", id);
        }
        if (null != this.goods_name && this.goods_name.length() > 0) {
            post.add("goods_name", goods_name);
        }
        if (null != this.default_image_url && this.default_image_url.length() > 0) {
            post.add("default_image_url", default_image_url);
        }
        if (null != this.default_num && this.default_num.length() > 0) {
            post.add("default_num", default_num);
        }
        if (null != this.stock && this.stock.length() > 0) {
            post.add("stock", stock);
        }
        if (null != this.sell_count && this.sell_count.length() > 0) {
            post.add("sell_count", sell_count);
        }
        if (null != this.tag && this.tag.length() > 0) {
            post.add("tag", tag);
        }
        if (null != this.score && this.score.length() > 0) {
            post.add("score", score);
        }
        if (null != this.description && this.description.length() > 0) {
            post.add("description", description);
        }
        if (null != this.exc_rule_desc && this.exc_rule_desc.length() > 0) {
            post.add("exc_rule_desc", exc_rule_desc);
        }
        if (null != this.statement && this.statement.length() > 0) {
            post.add("statement", statement);
        }
        if (null != this.exc_limit_number && this.exc_limit_number.length() > 0) {
            post.add("exc_limit_number", exc_limit_number);
        }
        if (null != this.start_time && this.start_time.length() > 0) {
            post.add("start_time", start_time);
        }
        if (null != this.end_time && this.end_time.length() > 0) {
            post.add("end_time", end_time);
        }
        if (null != this.start_data && this.start_data.length() > 0) {
            post.add("start_data", start_data);
        }
        if (null != this.end_data && this.end_data.length() > 0) {
            post.add("end_data", end_data);
        }
        // exc_status comes last, and image_list is not sent at all, so exc_status stays the final
        // field whenever it is set.
        if (null != this.exc_status && this.exc_status.length() > 0) {
            post.add("exc_status", exc_status);
        }
    }

    /**
     * image_list prints through List.toString, so an ArrayList of "a.png" and "b.png" shows as
     * [a.png, b.png] and an unset list as null.
     */
    @Override
    public String toString() {
        return " id = "+ id +
               " goods_name = "+ goods_name +
               " default_image_url = "+ default_image_url +
               " default_num = "+ default_num +
               " stock = "+ stock +
               " sell_count = "+ sell_count +
               " tag = "+ tag +
               " score = "+ score +
               " description = "+ description +
               " exc_rule_desc = "+ exc_rule_desc +
               " statement = "+ statement +
               " exc_limit_number = "+ exc_limit_number +
               " start_time = "+ start_time +
               " end_time = "+ end_time +
               " start_data = "+ start_data +
               " end_data = "+ end_data +
               " image_list = "+ image_list +
               " exc_status = "+ exc_status;
    }

    /**
     * fastjson derives each key from the getter name, for example exc_rule_desc from
     * getExc_rule_desc, and writes image_list as a JSON array. Any Throwable is printed and null
     * is returned.
     */
    public String toJson() {
        String jsonstr = null;
        try {
            jsonstr = JSON.toJSONString(this);
        }catch (Throwable tr) {
            tr.printStackTrace();
        }
        return jsonstr;
    }
}
