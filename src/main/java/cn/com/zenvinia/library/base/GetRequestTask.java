/*
 * Starts a GET for a TaskRequest. When the network is up and the URL is valid, it enqueues an
 * OkHttp call, and GetResponseCallback reports the outcome. Otherwise it reports a failed
 * ResponseResult through BaseService.dispatchResult at once, without any network call.
 */
package cn.com.zenvinia.library.base;

import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.mlsz.app.AppApplication;

final class GetRequestTask implements Runnable {

    final BaseService  owner;
    final TaskRequest  request;

    GetRequestTask(BaseService owner, TaskRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        // One callback per run, so each call fills its own ResponseResult.
        final GetResponseCallback callback = new GetResponseCallback(this);
        final boolean connected = NetworkUtil.isNetworkAvailable(AppApplication.instance);
        final boolean validUrl = MessageUtil.isValidUrl(request.url);

        if(connected && validUrl) {
            okhttp3.Request reqest = new okhttp3.Request.Builder().url(request.url).build();
            owner.httpClient.newCall(reqest).enqueue(callback);
        } else {
            ResponseResult result = new ResponseResult();
            // No connection is checked first, so a bad URL while offline still reads as not
            // connected.
            if(!connected) {
                result.message = "网络未连接";
            } else if(!validUrl) {
                result.message = "网络地址格式错误";
            } else {
                result.message = "未知错误";
            }
            // code carries the request's dbTaskId, as the response callbacks also set it.
            result.code = request.dbTaskId;
            result.request = request;
            result.success = false;
            // The request's callback is dereferenced here and may be null, in which case
            // dispatchResult receives null.
            BaseService.dispatchResult(owner, result, request.callback == null ? null : request.callback.get());
        }
    }
}
