/*
 * Sends the Mine module's POST requests and turns their JSON replies into fields of a
 * ResponseResult. Each request method fills a request object with a numeric dbTaskId, a weakly
 * held listener and an endpoint under ServerConfig.apiBaseUrl, then hands it to the inherited
 * sendPostRequest. handleResult receives a ResponseResult, switches on its code, and parses the
 * body with fastjson through the matching TypeReference subclass from this package. It writes the
 * server code into retryCount, the message into message and the payload into tag. Some codes also
 * log the user in through LoginDataManager or post a BooleanHolder on the default EventBus.
 * Callers reach the shared instance through getInstance.
 */
package cn.com.zenvinia.mlsz.module.Mine.api;

import android.text.TextUtils;

import cn.com.zenvinia.library.base.BaseBean;
import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.library.base.BaseService;
import cn.com.zenvinia.library.base.BusinessResultListener;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.LazyHolder;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.db.UserData;
import cn.com.zenvinia.mlsz.event.BooleanHolder;
import cn.com.zenvinia.mlsz.module.Mine.api.request.MyCommentRequest;
import cn.com.zenvinia.mlsz.module.Mine.api.request.MyFlowerDataRequest;
import cn.com.zenvinia.mlsz.module.Mine.api.request.MyTipOffRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$UserDataAns;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

public class MineRequestManager extends BaseService {
    /**
     * Supplies the instance getInstance returns; MineRequestManagerFactory.create() builds it
     * through the package-private constructor, because the no-argument constructor is private.
     */
    private static final LazyHolder<MineRequestManager, Void> sHolder = new MineRequestManagerFactory();
    private static final String LOG_TAG = MineRequestManager.class.getSimpleName();

    /**
     * Package-private so the factory in this package can construct the manager; the byte is
     * ignored and only sets this signature apart from the private no-argument one.
     */
    MineRequestManager(byte unused) {
        this();
    }

    private MineRequestManager() {
    }

    /**
     * Returns whatever sHolder yields, cast from the holder's generic result; outside this package
     * it is the only way to obtain a manager, since no public constructor exists.
     */
    public static MineRequestManager getInstance() {
        return (MineRequestManager) sHolder.get();
    }

    /**
     * 请求我的评论列表
     */
    public final void requestCommentList(BusinessResultListener listener) {
        // Task 305 is parsed in handleResult as a list of CloudMine$CommentInfo.
        MyCommentRequest request = new MyCommentRequest(null);
        request.dbTaskId = 305;
        // The listener is held weakly, so this request does not keep it alive; if the caller keeps
        // no other reference, it may be garbage-collected before the reply arrives.
        request.callback = new WeakReference(listener);
        request.url = ServerConfig.apiBaseUrl + "member/commentList";
        sendPostRequest(request);
    }

    /**
     * 请求我的投诉列表
     */
    public final void requestComplaintList(int type, BusinessResultListener listener) {
        // Task 307 is parsed, like 308 to 310, as a list of CloudMine$TipOffInfo.
        MyTipOffRequest request = new MyTipOffRequest(type, null);
        request.dbTaskId = 307;
        request.callback = new WeakReference(listener);
        request.url = ServerConfig.apiBaseUrl + "member/complaintList";
        sendPostRequest(request);
    }

    /**
     * 请求我的投诉列表（带筛选条件）
     */
    public final void requestComplaintListByFilter(int type, String name, BusinessResultListener listener) {
        // Filtered variant of requestComplaintList: it uses the same endpoint and passes name
        // through, and its task id 308 is the only other difference.
        MyTipOffRequest request = new MyTipOffRequest(type, name);
        request.dbTaskId = 308;
        request.callback = new WeakReference(listener);
        request.url = ServerConfig.apiBaseUrl + "member/complaintList";
        sendPostRequest(request);
    }

    /**
     * 请求我的关注列表
     */
    public final void requestAttentionList(int type, BusinessResultListener listener) {
        // Attention replies (309 and 310) are parsed with the same ComplaintListType as
        // complaints, so each element is also a CloudMine$TipOffInfo.
        MyTipOffRequest request = new MyTipOffRequest(type, null);
        request.dbTaskId = 309;
        request.callback = new WeakReference(listener);
        request.url = ServerConfig.apiBaseUrl + "member/attentionList";
        sendPostRequest(request);
    }

    /**
     * 请求我的关注列表（带筛选条件）
     */
    public final void requestAttentionListByFilter(int type, String name, BusinessResultListener listener) {
        // Passing name gives the filtered attention list; task id 310 instead of 309 is the only
        // other difference from requestAttentionList.
        MyTipOffRequest request = new MyTipOffRequest(type, name);
        request.dbTaskId = 310;
        request.callback = new WeakReference(listener);
        request.url = ServerConfig.apiBaseUrl + "member/attentionList";
        sendPostRequest(request);
    }

    /**
     * 请求积分记录
     */
    public final void requestScoreRecord(String objId, String time, String type, BusinessResultListener listener) {
        // objId, time and type go to MyFlowerDataRequest in that order; task 311 comes back as a
        // list of CloudMine$MyFlowerDataAns.
        MyFlowerDataRequest request = new MyFlowerDataRequest(objId, time, type);
        request.dbTaskId = 311;
        request.callback = new WeakReference(listener);
        request.url = ServerConfig.apiBaseUrl + "member/scoreOperateRecord";
        sendPostRequest(request);
    }

    /**
     * Fills result in place and returns nothing; a null result, or a code with no case below,
     * leaves it unchanged. Most branches also leave an invalid result untouched, so it keeps
     * whatever values it already held. For example, a valid body with code 0 and msg "ok" yields
     * retryCount 0 and message "ok".
     */
    @Override
    protected final void handleResult(ResponseResult result) {
        if (result != null) {
            switch (result.code) {
                case 311:
                    if (result.isValid()) {
                        // The TypeReference subclass keeps the full generic type, so data comes
                        // back as a typed list of CloudMine$MyFlowerDataAns rather than untyped
                        // JSON.
                        BaseResultBean bean = (BaseResultBean) JSON.parseObject(result.body, new FlowerListType());
                        // Each branch that parses a body writes the reply's code into retryCount,
                        // not a count of retries.
                        result.retryCount = bean.code;
                        result.message = bean.msg;
                        result.tag = bean.data;
                    }
                    return;
                case 307:
                case 308:
                case 309:
                case 310:
                    if (result.isValid()) {
                        // One parse serves all four complaint and attention tasks, because they
                        // share a single reply shape.
                        BaseResultBean bean = (BaseResultBean) JSON.parseObject(result.body, new ComplaintListType());
                        result.retryCount = bean.code;
                        result.message = bean.msg;
                        result.tag = bean.data;
                    }
                    return;
                case 305:
                case 306:
                    if (result.isValid()) {
                        // 306 is parsed like 305, although no method in this class issues it.
                        BaseResultBean bean = (BaseResultBean) JSON.parseObject(result.body, new CommentListType());
                        result.retryCount = bean.code;
                        result.message = bean.msg;
                        result.tag = bean.data;
                    }
                    return;
                case 312:
                    if (result.isValid()) {
                        // Unlike the nearby list cases, this branch sets no message, so
                        // result.message keeps its earlier value.
                        BaseResultBean bean = (BaseResultBean) JSON.parseObject(result.body, new LoginUserInfoType());
                        result.retryCount = bean.code;
                        result.tag = bean.data;
                    }
                    return;
                case 301:
                case 302:
                case 303:
                case 304:
                    if (result.isValid()) {
                        BaseResultBean bean = (BaseResultBean) JSON.parseObject(result.body, new
                                ActivityListType());
                        // The cast to List leaves the value as it is; tag ends up holding the same
                        // object as bean.data.
                        List data = (List) bean.data;
                        result.retryCount = bean.code;
                        result.message = bean.msg;
                        result.tag = data;
                    }
                    return;
                case 404:
                    if (result.isValid()) {
                        // Only code and msg are read, through the plain BaseBean; tag gets the
                        // PHPSESSID cookie that getCookie returns for the request URL, so
                        // result.request must be set.
                        BaseBean bean = (BaseBean) JSON.parseObject(result.body, BaseBean.class);
                        result.retryCount = bean.getCode();
                        result.message = bean.getMsg();
                        result.tag = getCookie(result.request.url, "PHPSESSID");
                    }
                    return;
                case 412:
                    if (result.isValid()) {
                        BaseResultBean bean = (BaseResultBean) JSON.parseObject(result.body, new
                                UserDataResultType());
                        // fromUserDataAns turns the reply data into a UserData; a null result
                        // skips the login step but is still stored in tag.
                        UserData data = LoginDataManager.fromUserDataAns((CloudMine$UserDataAns) bean.data);
                        result.retryCount = bean.code;
                        result.tag = data;
                        if (data != null) {
                            LoginDataManager manager = LoginDataManager.getInstance();
                            // Logs in again with the token LoginDataManager already holds, not
                            // with a token taken from the reply.
                            manager.loginWithToken(data, manager.token);
                        }
                    }
                    return;
                case 315:
                    if (result.isValid()) {
                        // Code 315 carries no typed payload beyond a plain BaseBean in tag.
                        BaseResultBean bean = (BaseResultBean) JSON.parseObject(result.body, new BaseResultType());
                        result.retryCount = bean.code;
                        result.message = bean.msg;
                        result.tag = bean.data;
                    }
                    return;
                case 405:
                    if (result.isValid()) {
                        BaseResultBean bean = (BaseResultBean) JSON.parseObject(result.body, new TokenResultType());
                        // Unlike 412, this branch uses the token carried in the reply. A
                        // BooleanHolder(true) is posted only when loginWithToken returns true, and
                        // no tag is set.
                        UserData data = LoginDataManager.fromUserDataAns((CloudMine$UserDataAns) bean.data);
                        if (data != null) {
                            String token = data.getToken();
                            if (LoginDataManager.getInstance().loginWithToken(data, token)) {
                                EventBus.getDefault().post(new BooleanHolder(true));
                            }
                        }
                        result.retryCount = bean.code;
                        result.message = bean.msg;
                    }
                    return;
                case 408:
                    if (result.isValid()) {
                        // 408 and 410 repeat the 404 handling exactly: code and msg come from a
                        // BaseBean and tag gets the PHPSESSID cookie.
                        BaseBean bean = (BaseBean) JSON.parseObject(result.body, BaseBean.class);
                        result.retryCount = bean.getCode();
                        result.message = bean.getMsg();
                        result.tag = getCookie(result.request.url, "PHPSESSID");
                    }
                    return;
                case 410:
                    if (result.isValid()) {
                        BaseBean bean = (BaseBean) JSON.parseObject(result.body, BaseBean.class);
                        result.retryCount = bean.getCode();
                        result.message = bean.getMsg();
                        result.tag = getCookie(result.request.url, "PHPSESSID");
                    }
                    return;
                case 409:
                    // The failure text is set before the validity check, so an invalid reply still
                    // carries it; a valid reply replaces it with bean.msg, even when that is
                    // empty.
                    result.message = "验证失败!";
                    if (result.isValid()) {
                        UserData data;
                        String token;
                        BaseResultBean bean = (BaseResultBean) JSON.parseObject(result.body, new
                                VerifyResultType());
                        // The login step is the same as in 405: the reply's own token is used and
                        // the event is posted only after a successful loginWithToken; no tag is
                        // set.
                        data = LoginDataManager.fromUserDataAns((CloudMine$UserDataAns) bean.data);
                        result.retryCount = bean.code;
                        result.message = bean.msg;
                        if (data != null) {
                            token = data.getToken();
                            if (LoginDataManager.getInstance().loginWithToken(data, token)) {
                                EventBus.getDefault().post(new BooleanHolder(true));
                            }
                        }
                    }
                    return;
                case 411:
                    if (result.isValid()) {
                        BaseResultBean bean = (BaseResultBean) JSON.parseObject(result.body, new
                                PhoneVerifyResultType());
                        UserData data = LoginDataManager.fromUserDataAns((CloudMine$UserDataAns) bean.data);
                        result.retryCount = bean.code;
                        // The local success text is used only when msg is empty or null and code
                        // is 0. For example, code 0 with an empty msg gives the success text, code
                        // 0 with msg "done" gives "done", and code 3 with an empty msg leaves
                        // message empty.
                        if (TextUtils.isEmpty(bean.msg) && bean.code == 0) {
                            result.message = "手机验证成功!";
                        } else {
                            result.message = bean.msg;
                        }
                        result.tag = data;
                    } else {
                        // Unlike most codes here, an invalid reply still overwrites the result,
                        // with retryCount -1 and a local failure text; tag is left unset.
                        result.retryCount = -1;
                        result.message = "手机验证失败!";
                    }
                    return;
                case 401:
                    if (result.isValid()) {
                        // 401, 402, 413 and 403 follow the same pattern as 411 and parse data as
                        // CloudMine$UserDataAns. They do not log the user in; they only return the
                        // converted UserData, which may be null, in tag.
                        BaseResultBean bean = (BaseResultBean) JSON.parseObject(result.body, new
                                AvatarResultType());
                        UserData data = LoginDataManager.fromUserDataAns((CloudMine$UserDataAns) bean.data);
                        result.retryCount = bean.code;
                        if (TextUtils.isEmpty(bean.msg) && bean.code == 0) {
                            result.message = "头像更换成功!";
                        } else {
                            result.message = bean.msg;
                        }
                        result.tag = data;
                    } else {
                        result.retryCount = -1;
                        result.message = "更换头像失败，请稍候重试！";
                    }
                    return;
                case 402:
                    if (result.isValid()) {
                        BaseResultBean bean = (BaseResultBean) JSON.parseObject(result.body, new
                                NicknameResultType());
                        UserData data = LoginDataManager.fromUserDataAns((CloudMine$UserDataAns) bean.data);
                        result.retryCount = bean.code;
                        if (TextUtils.isEmpty(bean.msg) && bean.code == 0) {
                            result.message = "昵称修改成功!";
                        } else {
                            result.message = bean.msg;
                        }
                        result.tag = data;
                    } else {
                        result.retryCount = -1;
                        result.message = "昵称修改失败，请稍候重试！";
                    }
                    return;
                case 413:
                    if (result.isValid()) {
                        BaseResultBean bean = (BaseResultBean) JSON.parseObject(result.body, new
                                RegionResultType());
                        UserData data = LoginDataManager.fromUserDataAns((CloudMine$UserDataAns) bean.data);
                        result.retryCount = bean.code;
                        if (TextUtils.isEmpty(bean.msg) && bean.code == 0) {
                            result.message = "区域修改成功!";
                        } else {
                            result.message = bean.msg;
                        }
                        result.tag = data;
                    } else {
                        result.retryCount = -1;
                        result.message = "区域修改失败，请稍候重试！";
                    }
                    return;
                case 403:
                    if (result.isValid()) {
                        BaseResultBean bean = (BaseResultBean) JSON.parseObject(result.body, new
                                GenderResultType());
                        UserData data = LoginDataManager.fromUserDataAns((CloudMine$UserDataAns) bean.data);
                        result.retryCount = bean.code;
                        if (TextUtils.isEmpty(bean.msg) && bean.code == 0) {
                            result.message = "性别修改成功!";
                        } else {
                            result.message = bean.msg;
                        }
                        result.tag = data;
                    } else {
                        result.retryCount = -1;
                        result.message = "性别修改失败，请稍候重试！";
                    }
                    return;
                case 316:
                    if (result.isValid()) {
                        BaseResultBean bean = (BaseResultBean) JSON.parseObject(result.body,
                                new FlowerNumResultType());
                        result.retryCount = bean.code;
                        result.message = bean.msg;
                        result.tag = bean.data;
                    }
                    return;
                case 406:
                case 407:
                    if (result.isValid()) {
                        BaseResultBean bean = (BaseResultBean) JSON.parseObject(result.body,
                                new LevelDetailResultType());
                        result.retryCount = bean.code;
                        result.message = bean.msg;
                        result.tag = bean.data;
                    }
                    return;
                // An unknown code falls through with the result untouched; no generic parse is
                // attempted.
                default:
                    break;
            }
        }
    }
}
