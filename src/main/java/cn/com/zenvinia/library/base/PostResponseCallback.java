package cn.com.zenvinia.library.base;

import java.io.IOException;

/**
 * Each request gets its own instance, so result is never shared between requests.
 */
final class PostResponseCallback implements okhttp3.h {

    final PostRequestTask  task;
    ResponseResult         result;

    PostResponseCallback(PostRequestTask task) {
        this.task = task;
        this.result = new ResponseResult();
    }

    @Override
    public final void a(IOException e) {
        result.code = task.request.dbTaskId;
        result.success = false;
        result.message = "服务器请求失败";
        BaseService.deliverResult(task.owner, result, task.request.callback == null ? null : task.request.callback.get());
    }

    @Override
    public final void a(okhttp3.an response) throws IOException {
        result.code = task.request.dbTaskId;
        // success is set for any response without looking at its status.
        result.success = true;
        result.body = response.g.d();
        result.request = task.request;
        // The request's callback gets the result before owner.handleResult does.
        BaseService.deliverResult(task.owner, result, task.request.callback == null ? null : task.request.callback.get());
        task.owner.handleResult(result);
    }
}
