package cn.com.zenvinia.library.base;

/**
 * The reply envelope without data: {"code":0,"msg":""}. Beans that carry their own data extend
 * it.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
