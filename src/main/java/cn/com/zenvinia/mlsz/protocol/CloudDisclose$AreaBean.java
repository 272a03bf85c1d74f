/*
 * Holds one area entry, a String id, an int pid and a String name, filled through the setters and
 * listed inside CloudDisclose$CityAreaAns. addParams writes the non-empty strings and always
 * writes pid. toJson serializes the bean through fastjson's getters.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudDisclose$AreaBean {
    private String id;
    private int pid;
    private String name;

    public CloudDisclose$AreaBean() {
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return this.id;
    }

    public void setPid(int pid){
        this.pid = pid;
    }

    public int getPid(){
        return this.pid;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return this.name;
    }

    /**
     * Adds fields to the caller's builder in the order id, Pid, name. For id="7", pid=3 and
     * name=null it adds id=7 and Pid=3. Passing the same builder twice repeats every key.
     */
    public void addParams(FormBody.Builder params) {
        if (null != id && id.length() > 0) {
            params.add("id", id);
        }

        // pid is an int, so it is always sent, as "0" when never set. The form key is "Pid", while
        // the JSON name taken from getPid is "pid".
        params.add("Pid", pid + "");

        if (null != name && name.length() > 0) {
            params.add("name", name);
        }

    }

    @Override
    public String toString() {
        return " id = " + id
                + " Pid = " + pid
                + " name = " + name;
    }

    /**
     * Returns null instead of throwing when fastjson fails; the stack trace goes only to standard
     * error.
     */
    public String toJson(){
        String jsonStr = null;
        try {
            jsonStr = JSON.toJSONString(this);
        } catch (Throwable e){
            e.printStackTrace();
        }
        return jsonStr;
    }
}
