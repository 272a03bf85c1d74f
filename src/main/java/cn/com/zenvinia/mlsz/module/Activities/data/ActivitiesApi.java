/*
 * Sends activity-related requests and turns each raw JSON reply into typed data for the caller to
 * read. A single instance is built lazily through ActivityManagerFactory and fetched with
 * getInstance. Each request carries a numeric task id. When the base service calls handleResult,
 * the result's code picks the fastjson TypeReference used to parse the body, and the parsed server
 * code, message and data are written back into retryCount, message and tag. Only requestTopicList
 * is sent from here; the other ids are only decoded.
 */
package cn.com.zenvinia.mlsz.module.Activities.data;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.library.base.BaseService;
import cn.com.zenvinia.library.base.BusinessResultListener;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.LazyHolder;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.db.UserData;
import cn.com.zenvinia.mlsz.module.Activities.request.DefaultActivityTask;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisDataAns;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisGuestAns;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisSignupAns;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisSignupInfoAns;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisToticAns;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;
import java.util.List;

public class ActivitiesApi extends BaseService {

    /**
     * Compared with a result's code before the switch; a match parses the body as an activity list
     * and skips the switch. It starts at 0, so a result whose code is 0 takes that path until
     * another value is assigned.
     */
    public int requestCode;
    private static final String LOG_TAG = ActivitiesApi.class.getSimpleName();
    /**
     * ActivityManagerFactory builds the instance on the first get, through the byte constructor.
     */
    private static final LazyHolder<ActivitiesApi, Void> instanceHolder = new ActivityManagerFactory();

    /**
     * Package-private entry for ActivityManagerFactory; the byte argument only selects this
     * overload, which delegates to the private constructor, so instances come only through the
     * factory.
     */
    ActivitiesApi(byte unused) {
        this();
    }

    public static ActivitiesApi getInstance() {
        return instanceHolder.get();
    }

    private ActivitiesApi() {}

    /**
     * Asks the server for the topic list; the reply is decoded by the 205/210 branch of
     * handleResult.
     */
    public final void requestTopicList(BusinessResultListener listener) {

        DefaultActivityTask task = new DefaultActivityTask();
        // dbTaskId 205 and taskId 210 both map to the topic-list case, so the reply parses the
        // same way whichever id the result carries.
        task.dbTaskId = 205;
        task.taskId = 210;
        // The listener is held weakly, so the pending task does not keep it reachable.
        task.callback = new WeakReference<BusinessResultListener>(listener);
        task.url = ServerConfig.apiBaseUrl + "comactivity/topic";
        sendGetRequest(task);

    }

    @Override
    protected final void handleResult(ResponseResult result) {

        // A null result is ignored. Other results get their fields filled only when isValid is
        // true, except case 211, which also sets a failure message on invalid results.
        if (result != null) {

            // The result's code holds the task id of the request it answers.
            int taskId = result.code;

            String message;
            int retryCount;

            if (taskId == requestCode) {

                if (result.isValid()) {

                    // The TypeReference subclass carries the full generic type, so fastjson builds
                    // a BaseResultBean with typed list elements instead of raw JSON objects.
                    BaseResultBean<List<CloudActivities$ActivitisDataAns>> data = JSON.parseObject(result.body, new DefaultActivityListType(this));
                    List<CloudActivities$ActivitisDataAns> activityList = data.data;
                    // The same three assignments repeat in each case: the server's code goes to
                    // retryCount, msg to message and data to tag.
                    retryCount = data.code;
                    message = data.msg;

                    result.retryCount = retryCount;
                    result.message = message;
                    result.tag = activityList;
                }
                // Returns even when the result is invalid, so the switch never sees a code equal
                // to requestCode.
                return;
            }

            switch (taskId) {

                // 201 and 203 decode the same activity-list shape through different TypeReference
                // classes; 204 decodes a single activity.
                case 201: {

                    if (result.isValid()) {

                        BaseResultBean<List<CloudActivities$ActivitisDataAns>> data = JSON.parseObject(result.body, new RecentActivityListType(this));
                        List<CloudActivities$ActivitisDataAns> activityList = data.data;
                        retryCount = data.code;
                        message = data.msg;

                        result.retryCount = retryCount;
                        result.message = message;
                        result.tag = activityList;

                    }
                    break;
                }
                case 203: {

                    if (result.isValid()) {

                        BaseResultBean<List<CloudActivities$ActivitisDataAns>> data = JSON.parseObject(result.body, new ActivityListByStatusType(this));
                        List<CloudActivities$ActivitisDataAns> activityList = data.data;
                        retryCount = data.code;
                        message = data.msg;

                        result.retryCount = retryCount;
                        result.message = message;
                        result.tag = activityList;
                    }
                    break;
                }
                case 204: {

                    if (result.isValid()) {

                        BaseResultBean<CloudActivities$ActivitisDataAns> data = JSON.parseObject(result.body, new ActivityDataType(this));
                        CloudActivities$ActivitisDataAns activity = data.data;
                        retryCount = data.code;
                        message = data.msg;

                        result.retryCount = retryCount;
                        result.message = message;
                        result.tag = activity;
                    }

                    break;
                }
                // 205 and 210 are the two ids set by requestTopicList.
                case 205:
                case 210: {

                    if (result.isValid()) {

                        BaseResultBean<List<CloudActivities$ActivitisToticAns>> data = JSON.parseObject(result.body, new ActivityTopicListType(this));
                        List<CloudActivities$ActivitisToticAns> activitisToticAnss = data.data;
                        retryCount = data.code;
                        message = data.msg;

                        result.retryCount = retryCount;
                        result.message = message;
                        result.tag = activitisToticAnss;

                    }
                    break;
                }
                case 206: {

                    if (result.isValid()) {

                        BaseResultBean<List<CloudActivities$ActivitisGuestAns>> data = JSON.parseObject(result.body, new ActivityGuestListType(this));
                        List<CloudActivities$ActivitisGuestAns> guestAns = data.data;
                        retryCount = data.code;
                        message = data.msg;
                        result.retryCount = retryCount;
                        result.message = message;
                        result.tag = guestAns;
                    }

                    break;
                }
                // 活动报名
                case 207: {

                    if (result.isValid()) {

                        // Signup leaves tag unset; its data is used only to refresh the stored
                        // user.
                        BaseResultBean<CloudActivities$ActivitisSignupAns> data = JSON.parseObject(result.body, new ActivitySignupType(this));
                        retryCount = data.code;
                        message = data.msg;
                        result.retryCount = retryCount;
                        result.message = message;

                        CloudActivities$ActivitisSignupAns ans = data.data;
                        // On server code 0 with user info present, the user is rebuilt and logged
                        // in again with the current token, so local user data reflects the signup;
                        // any other code only sets retryCount and message.
                        if (data.code == 0) {
                            if (ans != null) {

                                UserData userData = LoginDataManager.toUserData(null, ans.getUser_info());
                                if (userData != null) {
                                    LoginDataManager loginDataManager = LoginDataManager.getInstance();
                                    loginDataManager.loginWithToken(userData, loginDataManager.token);
                                }
                            }
                        }
                    }
                    break;
                }
                case 208: {

                    if (result.isValid()) {

                        BaseResultBean<CloudActivities$ActivitisSignupInfoAns> data = JSON.parseObject(result.body, new ActivitySignupInfoType(this));
                        CloudActivities$ActivitisSignupInfoAns ans = data.data;
                        retryCount = data.code;
                        message = data.msg;
                        result.retryCount = retryCount;
                        result.message = message;
                        result.tag = ans;
                    }
                    break;
                }
                case 209: {

                    if (result.isValid()) {

                        // Decoded without a TypeReference, so data stays whatever fastjson
                        // produced for that key, such as a JSONObject, a JSONArray or a plain
                        // value; code and msg are read through toString, so a missing key throws
                        // here.
                        String body = result.body;
                        Object resultData;
                        JSONObject jsonObject = (JSONObject) JSON.parse(body);
                        retryCount = Integer.parseInt(jsonObject.get("code").toString());
                        message = jsonObject.get("msg").toString();
                        resultData = jsonObject.get("data");
                        result.retryCount = retryCount;
                        result.message = message;
                        result.tag = resultData;
                    }

                    break;
                }
                case 211: {

                    if (result.isValid()) {

                        String body = result.body;

                        // Same decoding as 209, but any exception is caught. Result fields are
                        // written only after all three values are read, so a failure leaves
                        // retryCount and tag untouched and sets only the failure message. Example:
                        // a body without msg throws after code is parsed, and retryCount keeps its
                        // earlier value.
                        try {
                            Object resultData;
                            JSONObject jsonObject = (JSONObject) JSON.parse(body);
                            retryCount = Integer.parseInt(jsonObject.get("code").toString());
                            message = jsonObject.get("msg").toString();
                            resultData = jsonObject.get("data");
                            result.retryCount = retryCount;
                            result.message = message;
                            result.tag = resultData;
                        } catch (Exception e) {
                            e.printStackTrace();
                            result.message = "验证失败!";
                        }
                    } else {
                        // An invalid 211 result still gets the failure message, whereas the other
                        // cases leave an invalid result as it is.
                        result.message = "验证失败!";
                    }
                    break;
                }
            }
        }
    }
}
