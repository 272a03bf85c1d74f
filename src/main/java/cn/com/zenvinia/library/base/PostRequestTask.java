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
            // Parameters are saved before sending when useCache is set.
            if(request.useCache) BaseService.saveParams(request.params);
            okhttp3.al  builder = new okhttp3.al().a(request.url);
            okhttp3.x   param   = request.params;
            okhttp3.ak  reqest  = builder.a("POST", new okhttp3.w(param.a, param.b, (byte)0)).a();
            owner.httpClient.a(reqest).a(callback);
        } else {
            // When offline or the URL is bad, this fails without sending. code is set to dbTaskId
            // on every result path.
            ResponseResult result = new ResponseResult();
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
            // A null callback is passed through when none was set.
            BaseService.deliverResult(owner, result, request.callback == null ? null : request.callback.get());
        }
    }
}
