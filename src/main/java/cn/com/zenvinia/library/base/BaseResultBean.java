package cn.com.zenvinia.library.base;

/**
 * The server's reply envelope {"code":0,"msg":"","data":...}; code 0 means success. Parsed by
 * fastjson through a TypeReference that names the data type.
 */
public class BaseResultBean<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
