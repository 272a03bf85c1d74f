/*
 * Carries one request's outcome from the request tasks and callbacks to listeners; isValid needs
 * both a success status and a body.
 */
package cn.com.zenvinia.library.base;

public final class ResponseResult {
    public boolean     success      = false;
    public int         code;
    public String      message;
    public String      body;
    public Object      tag;
    public TaskRequest request;
    public int         retryCount   = -1;

    public final boolean isValid() {
        return success && body != null;
    }
}
