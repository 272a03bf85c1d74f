/*
 * Receives the ResponseResult of a finished business request.
 */
package cn.com.zenvinia.library.base;

public interface BusinessResultListener {
    void onBusinessResult(final ResponseResult responseResult);
}
