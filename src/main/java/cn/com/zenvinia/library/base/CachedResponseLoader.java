/*
 * Looks up the cached response row whose TaskId matches the request's dbTaskId, Base64-decodes its
 * stored JSON and passes it through BaseService.dispatchResult to the owner and to the request's
 * callback if it is still referenced. A result is dispatched on every path.
 */
package cn.com.zenvinia.library.base;

import android.text.TextUtils;
import android.util.Base64;

import cn.com.zenvinia.mlsz.app.SessionProvider;
import cn.com.zenvinia.mlsz.db.ResponseData;
import cn.com.zenvinia.mlsz.db.ResponseDataDao;

/**
 * 读取缓存的Response, 有则直接使用
 */
final class CachedResponseLoader implements Runnable {
    private final BaseService owner;
    private final TaskRequest request;

    CachedResponseLoader(BaseService owner, TaskRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        // The result starts as a failure and changes only when a non-empty body is decoded, so a
        // missing row, an empty json or any exception still dispatches success false.
        final ResponseResult result = new ResponseResult();
        result.code = this.request.dbTaskId;
        result.request = this.request;
        result.success = false;
        result.retryCount = -1;
        try {
            // 从本地根据taskId查询
            final ResponseData data = SessionProvider.getSession().getResponseDataDao().queryBuilder().where(ResponseDataDao.Properties.TaskId.eq("" + this.request.dbTaskId)).build().forCurrentThread().unique();
            if (data != null) {
                String json = data.getJson();
                String body = "";
                if (!TextUtils.isEmpty(json)) {
                    body = new String(Base64.decode(json, Base64.DEFAULT));
                }
                if (!TextUtils.isEmpty(body)) {
                    result.success = true;
                    result.body = body;
                }
            }
        } catch (Throwable e) {
            // Any failure falls through and reports the unsuccessful result, as no matching row
            // does.
            e.printStackTrace();
        }
        // 上报数据
        BaseService.dispatchResult(this.owner, result, (this.request.callback == null ? null : this.request.callback.get()));
    }
}
