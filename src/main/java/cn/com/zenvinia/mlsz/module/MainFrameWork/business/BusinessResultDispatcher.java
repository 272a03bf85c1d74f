/*
 * Sends login, WeChat token, update-check and signing requests and parses their replies. Each
 * request method tags its request with a task id, a weakly held listener and a URL, then hands it
 * to the inherited send methods. handleResult switches on result.code, parses the JSON body with
 * fastjson, and writes the server's code, message and data back onto the result. A WeChat token
 * reply chains straight into a login request, and a login reply with code 0 is passed to
 * LoginDataManager. The shared instance is created lazily through DispatcherHolder.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.business;

import android.text.TextUtils;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.library.base.BaseService;
import cn.com.zenvinia.library.base.BusinessResultListener;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.LazyHolder;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.db.UserData;
import cn.com.zenvinia.mlsz.module.MainFrameWork.network.BlankRequest;
import cn.com.zenvinia.mlsz.module.MainFrameWork.network.CheckUpdateRequest;
import cn.com.zenvinia.mlsz.module.MainFrameWork.network.EmptyRequest;
import cn.com.zenvinia.mlsz.module.MainFrameWork.network.LoginRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$UserDataAns;
import cn.com.zenvinia.mlsz.protocol.CloudSetting$CheckUpdateAns;
import cn.com.zenvinia.mlsz.protocol.CloudSetting$GetQCloudSignAns;
import cn.com.zenvinia.mlsz.protocol.CloudWeather$ForecastWeatherMixAns;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;
import cn.com.zenvinia.mlsz.wxapi.WXInfoBean;

import com.alibaba.fastjson.JSON;

import java.lang.ref.WeakReference;

public class BusinessResultDispatcher extends BaseService {
    private static final String TAG = BusinessResultDispatcher.class.getSimpleName();

    /**
     * Built by DispatcherHolder.create when getInstance asks the holder for the instance.
     */
    private static LazyHolder<BusinessResultDispatcher, Void> instanceHolder = new DispatcherHolder();

    BusinessResultDispatcher() {

    }

    public static BusinessResultDispatcher getInstance() {
        return instanceHolder.get();
    }


    public final void requestLogin(String openId, String token, int loginFrom, BusinessResultListener listener) {
        LoginRequest request = new LoginRequest(loginFrom, openId, token);
        request.dbTaskId = 1;
        // Held weakly so a pending request does not keep the listener alive, which means the
        // listener may be gone when the reply arrives.
        request.callback = new WeakReference<>(listener);
        request.url = ServerConfig.apiBaseUrl + ServerConfig.loginPath;
        sendPostRequest(request);
    }

    public final void requestWechatToken(String code, BusinessResultListener listener) {
        BlankRequest request = new BlankRequest();
        request.dbTaskId = 2;
        request.callback = new WeakReference<>(listener);
        // The authorization code goes into the query string with the app credentials and grant
        // type; this GET goes to the WeChat API base, not the app server.
        request.url = ServerConfig.wechatApiUrl + "sns/oauth2/access_token" +
                "?appid=YOUR_WX_APP_ID" +
                "&secret=YOUR_WX_APP_SECRET" +
                "&code=" + code +
                "&grant_type=authorization_code";
        sendGetRequest(request);
    }

    public final void requestCheckUpdate(String platformCode, BusinessResultListener listener) {
        // Passes the platform code plus two fixed values to the request constructor.
        CheckUpdateRequest request = new CheckUpdateRequest(platformCode, "1", "2.0");
        request.dbTaskId = 3;
        request.callback = new WeakReference<>(listener);
        request.url = ServerConfig.apiBaseUrl + ServerConfig.appUpgradePath;
        sendPostRequest(request);
    }

    public final void requestQCloudSign(BusinessResultListener listener) {
        EmptyRequest request = new EmptyRequest();
        request.dbTaskId = 502;
        request.callback = new WeakReference<>(listener);
        request.url = ServerConfig.apiBaseUrl + "tcy/sign";
        sendGetRequest(request);
    }


    @Override
    protected final void handleResult(ResponseResult result) {
        // With no result there is nothing to parse or annotate.
        if (result == null)
            return;

        // These cases match the dbTaskId values set by the request methods above; any other code
        // leaves the result untouched.
        switch (result.code) {
            case 1:
                if (result.isValid()) {
                    String bodyContent = result.body;
                    if (!TextUtils.isEmpty(bodyContent)) {
                        BaseResultBean<CloudMine$UserDataAns> baseResultBean = JSON.parseObject(bodyContent, new UserDataTypeReference(this));
                        UserData userData = LoginDataManager.fromUserDataAns(baseResultBean.data);
                        // retryCount carries the server's business code here; a value of 0 logs
                        // the user in with the parsed data.
                        result.retryCount = baseResultBean.code;
                        result.message = baseResultBean.msg;
                        if (result.retryCount == 0) {
                            LoginDataManager.getInstance().login(userData);
                        }
                    }
                }
                break;
            case 2:
                if (result.isValid()) {
                    String bodyContent = result.body;
                    if (!TextUtils.isEmpty(bodyContent)) {
                        WXInfoBean wxInfo = JSON.parseObject(bodyContent, WXInfoBean.class);
                        String token = wxInfo.getAccess_token();
                        String uid = wxInfo.getOpenid();

                        // A reply without a token or openid marks the result failed instead of
                        // attempting a login.
                        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(uid)) {
                            result.success = false;
                        } else {
                            // log in with the WeChat account
                            requestLogin(uid, token, 5, result.request.callback == null ? null : result.request.callback.get());

                        }
                    }
                }
                break;
            case 3:
                if (result.isValid()) {
                    BaseResultBean<CloudSetting$CheckUpdateAns> baseResultBean = JSON.parseObject(result.body, new CheckUpdateTypeReference(this));
                    CloudSetting$CheckUpdateAns checkUpdateAns = baseResultBean.data;
                    result.retryCount = baseResultBean.code;
                    result.message = baseResultBean.msg;
                    // The parsed answer is attached as the tag, with code and message stored the
                    // same way as for login.
                    result.tag = checkUpdateAns;
                }
                break;
            case 502:
                if (result.isValid()) {
                    BaseResultBean<CloudSetting$GetQCloudSignAns> baseResultBean = JSON.parseObject(result.body, new QCloudSignTypeReference(this));
                    CloudSetting$GetQCloudSignAns signAns = baseResultBean.data;
                    result.retryCount = baseResultBean.code;
                    result.message = baseResultBean.msg;
                    result.tag = signAns;
                }
                break;
            // Both codes are parsed the same way, as a forecast answer.
            case 825:
            case 826:
                if (result.isValid()) {
                    BaseResultBean<CloudWeather$ForecastWeatherMixAns> baseResultBean = JSON.parseObject(result.body, new ForecastTypeReference(this));
                    result.retryCount = baseResultBean.code;
                    result.message = baseResultBean.msg;
                    result.tag = baseResultBean.data;
                }
                break;
            default:
                break;
        }
    }
}
