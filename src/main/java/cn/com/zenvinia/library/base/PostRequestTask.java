/*
 * Starts a POST for a TaskRequest, mirroring GetRequestTask. When the network is up and the URL is
 * valid, it builds the body and enqueues an OkHttp call, which PostResponseCallback answers.
 * Otherwise it dispatches a failed ResponseResult right away.
 */
package cn.com.zenvinia.library.base;

import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.mlsz.app.AppApplication;

final class PostRequestTask implements Runnable {

    final BaseService  owner;
    final TaskRequest  request;

    PostRequestTask(BaseService owner, TaskRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        final PostResponseCallback callback = new PostResponseCallback(this);
        final boolean connected = NetworkUtil.isNetworkAvailable(AppApplication.instance);
        final boolean validUrl = MessageUtil.isValidUrl(request.url);

        if(connected && validUrl) {
            // When useCache is set, the login token is added to the parameters before sending.
            if(request.useCache) BaseService.addToken(request.params);
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url);
            okhttp3.FormBody.Builder param = request.params;
            // An upload that has a multipart builder sends that builder's body, so params,
            // including any token just added, are not part of it; every other request sends params
            // as a form body.
            okhttp3.RequestBody body = request.isUpload && request.multipartBuilder != null
                    ? request.multipartBuilder.build() : param.build();
            okhttp3.Request reqest = builder.post(body).build();
            owner.httpClient.newCall(reqest).enqueue(callback);
        } else {
            ResponseResult result = new ResponseResult();
            // Offline is checked before the URL, so it wins when both checks fail.
            if(!connected) {
                result.message = "网络未连接";
            } else if(!validUrl) {
                result.message = "网络地址格式错误";
            } else {
                result.message = "未知错误";
            }
            result.code = request.dbTaskId;
            result.request = request;
            result.success = false;
            // The request's callback may be null; dispatchResult then receives null.
            BaseService.dispatchResult(owner, result, request.callback == null ? null : request.callback.get());
        }
    }
}
