/*
 * Turns the outcome of the OkHttp GET started by GetRequestTask into the task's ResponseResult and
 * passes it to BaseService.dispatchResult; only responses, not failures, then go to
 * saveResponseToDb.
 */
package cn.com.zenvinia.library.base;

import java.io.IOException;

final class GetResponseCallback implements okhttp3.Callback {

    final GetRequestTask   task;
    /**
     * Created in the constructor and filled in by whichever of the two callbacks OkHttp invokes.
     */
    ResponseResult         result;

    GetResponseCallback(GetRequestTask task) {
        this.task = task;
        this.result = new ResponseResult();
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        // A transport failure carries a fixed server-request-failed message and no body, and is
        // never cached.
        result.code = task.request.dbTaskId;
        result.success = false;
        result.message = "服务器请求失败";
        result.request = task.request;
        BaseService.dispatchResult(task.owner, result, task.request.callback == null ? null : task.request.callback.get());
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        result.code = task.request.dbTaskId;
        // success follows the response's HTTP status.
        result.success = response.isSuccessful();
        // Reads the whole body as a string, even for unsuccessful statuses; an IOException here
        // propagates to OkHttp and skips the dispatch.
        result.body = response.body().string();
        result.request = task.request;
        // owner.handleResult runs before the request's callback; then a successful body is cached when taskId != 0.
        BaseService.dispatchResult(task.owner, result, task.request.callback == null ? null : task.request.callback.get());
        BaseService.saveResponseToDb(task.owner, result);
    }
}
