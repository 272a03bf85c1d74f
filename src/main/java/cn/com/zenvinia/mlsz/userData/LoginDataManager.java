package cn.com.zenvinia.mlsz.userData;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.zenvinia.library.base.BusinessResultListener;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.mlsz.app.SessionProvider;
import cn.com.zenvinia.mlsz.db.UserData;
import cn.com.zenvinia.mlsz.db.UserDataDao;
import cn.com.zenvinia.mlsz.event.BooleanHolder;
import cn.com.zenvinia.mlsz.event.LoginState;
import cn.com.zenvinia.mlsz.event.StringHolder;
import cn.com.zenvinia.mlsz.event.UserDataHolder;
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.module.Mine.ui.LoginActivity;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$LoginUserInfo;
import cn.com.zenvinia.mlsz.protocol.CloudMine$UserDataAns;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$GetFlowerNumAns;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The login state: the token and the current user, kept in memory and saved in the greenDAO
 * UserData table (one row). LoginTokenLoader restores them at start.
 * It is also the listener of the member requests that change the user (codes 312, 316, 401,
 * 402, 403, 411, 412, 413) and tells the screens through EventBus.
 */
public final class LoginDataManager implements BusinessResultListener {

    private static final LoginDataManager instance = new LoginDataManager();

    /**
     * The login token sent with login-gated requests; null when logged out.
     */
    public volatile String token;

    /**
     * The current user; null when logged out.
     */
    public volatile UserData userData;

    /**
     * When member/getUser was last sent (SessionMonitor), in ms.
     */
    public long lastUserRequestTime = 0L;

    /**
     * The phone number of the last SMS-code request, prefilled by the code screens.
     */
    public String lastRequestSource;

    public final MineRequestManager mineRequestManager = MineRequestManager.getInstance();

    /**
     * Time of the last SMS-code request per screen key, for the 60 s resend lock.
     */
    private final Map<String, Long> lastRequestTimes = new HashMap<String, Long>();

    private LoginDataManager() {
    }

    public static LoginDataManager getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        return userData != null && !TextUtils.isEmpty(token);
    }

    /**
     * True when logged in. Otherwise opens LoginActivity, which starts intent (extra "BackFlag",
     * may be null) after a successful login, and returns false.
     */
    public boolean checkLoginOrJump(Activity activity, Intent intent) {
        if (isLoggedIn()) {
            return true;
        }
        if (activity != null) {
            Intent loginIntent = new Intent(activity, LoginActivity.class);
            if (intent != null) {
                loginIntent.putExtra("BackFlag", intent);
            }
            activity.startActivity(loginIntent);
        }
        return false;
    }

    public UserData getCurrentUser() {
        return userData;
    }

    public String getMobile() {
        UserData user = userData;
        return user != null ? user.getMobile() : null;
    }

    public String getFaceImage() {
        UserData user = userData;
        return user != null ? user.getFace_image() : null;
    }

    /**
     * Logs in with the user and the token it carries, then posts BooleanHolder(true).
     */
    public void login(UserData data) {
        if (data != null && loginWithToken(data, data.getToken())) {
            EventBus.getDefault().post(new BooleanHolder(true));
        }
    }

    /**
     * Stores the user with the token and saves both. False (and nothing changed) when the user
     * or the token is missing.
     */
    public boolean loginWithToken(UserData data, String token) {
        if (data == null || TextUtils.isEmpty(token)) {
            return false;
        }
        data.setToken(token);
        this.userData = data;
        this.token = token;
        saveUserData();
        return true;
    }

    /**
     * Forgets the user and the token, removes the saved row and posts BooleanHolder(false).
     */
    public void logout() {
        userData = null;
        token = null;
        lastUserRequestTime = 0L;
        NetworkUtils.execute(new LoginDataRefresher(this));
        EventBus.getDefault().post(new BooleanHolder(false));
    }

    /**
     * Sets the user's flower count and saves it in the background.
     */
    public void updateScore(String score) {
        UserData user = userData;
        if (user != null) {
            user.setScore(score);
            NetworkUtils.execute(new LoginDataRefresher(this));
        }
    }

    /**
     * Writes the current user as the only UserData row, or clears the table when logged out.
     * Runs on the calling thread.
     */
    public synchronized void saveUserData() {
        try {
            UserDataDao dao = SessionProvider.getSession().getUserDataDao();
            UserData user = userData;
            dao.deleteAll();
            if (user != null) {
                dao.insertOrReplace(user);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the saved user and token (LoginTokenLoader, at start).
     */
    synchronized void loadUserData() {
        try {
            UserDataDao dao = SessionProvider.getSession().getUserDataDao();
            UserData user = dao.queryBuilder().limit(1).unique();
            if (user != null && !TextUtils.isEmpty(user.getToken()) && userData == null) {
                userData = user;
                token = user.getToken();
                EventBus.getDefault().post(new BooleanHolder(true));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setLastRequest(String source, String key) {
        lastRequestSource = source;
        synchronized (lastRequestTimes) {
            lastRequestTimes.put(key, System.currentTimeMillis());
        }
    }

    /**
     * Milliseconds since the last setLastRequest under key; very large when there was none.
     */
    public long getElapsedTime(String key) {
        Long time;
        synchronized (lastRequestTimes) {
            time = lastRequestTimes.get(key);
        }
        return System.currentTimeMillis() - (time == null ? 0L : time);
    }

    public static UserData fromUserDataAns(CloudMine$UserDataAns ans) {
        if (ans == null) {
            return null;
        }
        return toUserData(ans.getToken(), ans.getUser_info());
    }

    public static UserData toUserData(String token, CloudDisclose$LoginUserInfo info) {
        if (info == null) {
            return null;
        }
        UserData data = new UserData();
        data.setToken(token);
        data.setUser_id(info.getUser_id());
        data.setNickname(info.getNickname());
        data.setFace_image(info.getFace_image());
        data.setLevel_name(info.getLevel_name());
        data.setMobile(info.getMobile());
        data.setScore(info.getScore());
        data.setSex(info.getSex());
        data.setRegion(info.getRegion());
        data.setEm_value(info.getEm_value());
        return data;
    }

    /**
     * Results of the member requests sent with this manager as the callback. MineRequestManager
     * has already parsed them: retryCount is the server code, tag the data.
     */
    @Override
    public void onBusinessResult(ResponseResult result) {
        if (result == null) {
            return;
        }
        boolean success = result.isValid() && result.retryCount == 0;
        switch (result.code) {
            case 312:
                // member/getUser: the user as LoginUserInfo; the token stays.
                if (success && result.tag instanceof CloudDisclose$LoginUserInfo && isLoggedIn()) {
                    UserData data = toUserData(token, (CloudDisclose$LoginUserInfo) result.tag);
                    if (loginWithToken(data, token)) {
                        EventBus.getDefault().post(new UserDataHolder(data, null));
                    }
                }
                break;
            case 316:
                // member/getuserflower: the flower count.
                if (success && result.tag instanceof CloudShopmall$GetFlowerNumAns) {
                    String score = ((CloudShopmall$GetFlowerNumAns) result.tag).getScore();
                    updateScore(score);
                    EventBus.getDefault().post(new StringHolder(score));
                }
                break;
            case 401:
            case 402:
            case 403:
            case 412:
            case 413:
                // Avatar, nickname, gender, completed profile, region: the updated user; the
                // token stays. The screens close their wait dialog on this event, so it is
                // posted on failure too, with the current user and the message.
                if (success && result.tag instanceof UserData) {
                    loginWithToken((UserData) result.tag, token);
                }
                EventBus.getDefault().post(new UserDataHolder(userData, result.message));
                break;
            case 411:
                // Phone verified: the updated user; the token stays.
                if (success && result.tag instanceof UserData) {
                    success = loginWithToken((UserData) result.tag, token);
                }
                LoginState state = new LoginState(success, userData, token);
                state.message = result.message;
                EventBus.getDefault().post(state);
                break;
            default:
                break;
        }
    }
}
