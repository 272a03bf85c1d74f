/*
 * Base for network services. Requests are checked on the caller's thread and then run by small
 * task objects on one static cached thread pool that all services share. dispatchResult hands a
 * result first to the subclass's handleResult and then to a listener. saveResponseToDb stores
 * successful replies that have a nonzero task id in the local database, Base64 encoded. Each
 * instance takes its OkHttp client from HttpClientHolder, and getCookie reads that client's cookie
 * jar.
 */
package cn.com.zenvinia.library.base;

import android.text.TextUtils;
import android.util.Base64;

import cn.com.zenvinia.library.http.HttpClientHolder;
import cn.com.zenvinia.library.http.PersistentCookieJar;
import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.mlsz.app.SessionProvider;
import cn.com.zenvinia.mlsz.db.ResponseData;
import cn.com.zenvinia.mlsz.db.ResponseDataDao;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public abstract class BaseService {
    public static final String TAG = BaseService.class.getSimpleName();

    /**
     * A null builder is replaced by a new one. The token field is added only while the user is
     * logged in, so logged-out requests carry no token.
     */
    public static FormBody.Builder addToken(FormBody.Builder params) {
        LoginDataManager loginDataManager = LoginDataManager.getInstance();
        boolean isLogin = loginDataManager.isLoggedIn();
        if (null == params) {
            params = new FormBody.Builder();
        }
        if (isLogin) {
            params.add("token", loginDataManager.token);
        }
        return params;
    }


    /**
     * Static, so every service shares one pool. A cached pool starts a new thread when none is
     * idle, so concurrent requests are not queued behind each other.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();
    final OkHttpClient httpClient = HttpClientHolder.getClient();

    public BaseService() {

    }

    // Caches a successful response body (Base64 encoded) under the request's task id
    static void saveResponseToDb(BaseService service, ResponseResult result) {
        try {
            TaskRequest request = result.request;
            // Failed replies, task id 0 and empty bodies are not stored. Any exception during the
            // save is printed and swallowed, so the caller never sees it.
            if (result.success && request.taskId != 0) {
                String responseText = result.body;
                if (!TextUtils.isEmpty(responseText)) {
                    ResponseData data = new ResponseData();
                    data.setTaskId("" + request.taskId);
                    // getBytes() uses the platform default charset, and the resulting Base64 text
                    // is what is stored as the json value.
                    data.setJson(!TextUtils.isEmpty(responseText) ? Base64.encodeToString(responseText.getBytes(), Base64.DEFAULT) : "");
                    ResponseDataDao responseDataDao = SessionProvider.getSession().getResponseDataDao();
                    // Replaces the previous entry in one statement, so two replies for one task id
                    // arriving together keep the later one.
                    responseDataDao.insertOrReplace(data);
                    LogUtils.debug(service.getTag(), "Save [" + request.taskId + "] to DB success");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Each step has its own catch. An exception in handleResult is logged and the listener is
     * still called, and listener errors are logged and swallowed too.
     */
    static void dispatchResult(BaseService service, ResponseResult result, BusinessResultListener listener) {
        try {
            service.handleResult(result);
        } catch (Throwable e) {
            LogUtils.error(TAG, "onTaskDone case error by " + e.getMessage());
            e.printStackTrace();
        }
        if (listener != null) {
            try {
                listener.onBusinessResult(result);
            } catch (Throwable e) {
                LogUtils.error(TAG, "callback onBusinessResult case error by " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public final void sendDbRequest(TaskRequest request) {
        if (request.dbTaskId == 0) {
            throw new IllegalArgumentException("BaseService sendDbRequest error dbTaskID can't be 0 !");
        }

        executor.submit(new CachedResponseLoader(this, request));
    }

    protected String getTag() {
        return TAG;
    }

    protected abstract void handleResult(ResponseResult result);

    public final void sendPostRequest(TaskRequest request) {
        // A null or empty url throws NullPointerException on the calling thread before any task is
        // queued.
        if (TextUtils.isEmpty(request.url)) {
            throw new NullPointerException(
                    "BaseService sendPostRequest error request url can't be null!");
        }

        executor.submit(new PostRequestTask(this, request));
    }

    public final void sendGetRequest(TaskRequest request) {
        if (TextUtils.isEmpty(request.url)) {
            throw new NullPointerException(
                    "BaseService sendGetRequest error request url can't be null!");
        }

        executor.submit(new GetRequestTask(this, request));
    }

    /**
     * Returns the value of the first cookie the jar would send to url whose name equals key, or
     * null for an empty key or no match. The client's cookie jar must be a PersistentCookieJar, or
     * the cast fails.
     */
    public final String getCookie(String url, String key) {
        if (!TextUtils.isEmpty(key)) {
            List<Cookie> cookieArray = ((PersistentCookieJar) httpClient.cookieJar()).loadForRequest(HttpUrl.parse(url));
            if (null != cookieArray && cookieArray.toString() != null) {
                for (Cookie cookie : cookieArray) {
                    if (key.equals(cookie.name())) {
                        return cookie.value();
                    }
                }
            }
        }
        return null;
    }
}
