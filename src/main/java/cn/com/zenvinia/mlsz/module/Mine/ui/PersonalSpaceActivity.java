/*
 * Shows the logged-in user's profile and sends edits of the nickname, area and avatar to the
 * server. onCreate binds the views and click handlers, finishes at once if no user is logged in,
 * and otherwise shows the current user and registers with EventBus. Nickname and area come back
 * from child activities with request codes 2 and 3. The avatar is picked with request code 4 and
 * uploaded through UploadQueue, and onResult then sends the uploaded URL. Each change goes out as
 * a ChangeUserInfoRequest with its own task id. UserDataHolder, LoginState, StringValue and
 * StringHolder events refresh the shown fields.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.Glide.ImageSize;
import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.upload.ResultCallback;
import cn.com.zenvinia.library.upload.UploadQueue;
import cn.com.zenvinia.library.upload.UploadResult;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.CameraUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.db.UserData;
import cn.com.zenvinia.mlsz.event.LoginState;
import cn.com.zenvinia.mlsz.event.StringHolder;
import cn.com.zenvinia.mlsz.event.StringValue;
import cn.com.zenvinia.mlsz.event.UserDataHolder;
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.module.Mine.api.request.ChangeUserInfoRequest;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;
import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalSpaceActivity extends AppBaseActivity implements View.OnClickListener, ResultCallback {

    private static final String TAG = PersonalSpaceActivity.class.getSimpleName();

    private ImageView faceImageView;
    private TextView nicknameView, sexView;
    private TextView areaView;
    private TextView levelView;
    private TextView flowerView;

    /**
     * LoginDataManager is the shared source of the current user and of the request manager used
     * for every profile update.
     */
    LoginDataManager loginDataManager = LoginDataManager.getInstance();

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private UploadQueue uploadQueue = UploadQueue.getInstance();

    /**
     * Local path of the most recently picked avatar. A new pick cancels the upload for the old
     * path before replacing it, and onResult uses this path to look up the uploaded URL.
     */
    private String pendingImagePath;
    /**
     * The user last passed to showUserInfo. The avatar preview and the gender dialog read it.
     */
    private UserData userData;

    public PersonalSpaceActivity() {
        // Keeps a reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_space);
        setBackButtonShow(new PersonalSpaceBackClickListener(this));
        setTitle("我的资料");

        faceImageView = (ImageView) findViewById(R.id.id_person_space_user_image);

        nicknameView = (TextView) findViewById(R.id.id_person_space_nickname);
        sexView = (TextView) findViewById(R.id.id_person_space_user_sex);
        areaView = (TextView) findViewById(R.id.id_person_space_area);
        mobileCheckLayout = (FocusPressLayout) findViewById(R.id.btn_mobile_check);
        mobileView = (TextView) findViewById(R.id.tv_mobile_phone);
        levelView = (TextView) findViewById(R.id.id_person_space_level);
        flowerView = (TextView) findViewById(R.id.id_person_space_flower);
        mobileActionView = (TextView) findViewById(R.id.tv_activity_detail_type_test);

        faceImageView.setOnClickListener(this);
        findViewById(R.id.id_person_space_user_image_layout).setOnClickListener(this);
        findViewById(R.id.id_person_space_nickname_layout).setOnClickListener(this);
        findViewById(R.id.id_person_space_user_sex_layout).setOnClickListener(this);
        findViewById(R.id.id_person_space_area_layout).setOnClickListener(this);
        findViewById(R.id.id_person_space_level_layout).setOnClickListener(this);
        findViewById(R.id.id_person_space_flower_layout).setOnClickListener(this);

        // This check runs after the listeners are set and returns before the EventBus
        // registration.
        if (!loginDataManager.isLoggedIn()) {
            showNotifyMessage("请先登录！");
            finish();
            return;
        }

        showUserInfo(loginDataManager.getCurrentUser());
        EventBus.getDefault().register(this);
    }
    /**
     * Stores the user and fills every field. A null user shows a message and finishes the
     * activity.
     */
    private void showUserInfo(UserData userData) {
        this.userData = userData;

        if (this.userData != null) {
            String faceImage = this.userData.getFace_image();
            String nickname = this.userData.getNickname();
            String sex = this.userData.getSex();
            String region = this.userData.getRegion();
            String mobile = this.userData.getMobile();
            String levelName = this.userData.getLevel_name();
            String score = this.userData.getScore();

            if (!TextUtils.isEmpty(faceImage)) {
                ImageSize options = new ImageSize();
                options.height = R.drawable.icon_default_head;
                options.width = R.drawable.icon_default_head;
                imageLoader.loadWithOptions(faceImageView, faceImage,options);
            } else {
                faceImageView.setImageResource(R.drawable.icon_default_head);
            }

            nicknameView.setText(nickname);
            // The value "2" selects the female label. Any other value, including null, shows the
            // male label.
            if ("2".equals(sex)) {
                sexView.setText("女");
            } else {
                sexView.setText("男");
            }
            // A null region, or the region value that stands for the whole city, shows the plain
            // city name instead.
            if (region != null && !region.equals("全深圳")) {
                areaView.setText(region);
            } else {
                areaView.setText("深圳");
            }
            //手机号码
            mobileView.setText(mobile);
            // The phone row stays visible and clickable either way. With a number bound, the
            // number is shown and the action text changes; with none, only the number view is
            // hidden.
            if (!TextUtils.isEmpty(mobile)) {
                //已绑定手机
                mobileView.setVisibility(View.VISIBLE);
                mobileCheckLayout.setVisibility(View.VISIBLE);
                mobileActionView.setText("修改");
                mobileCheckLayout.setOnClickListener(this);
            } else {
                mobileView.setVisibility(View.GONE);
                mobileCheckLayout.setVisibility(View.VISIBLE);
                mobileCheckLayout.setOnClickListener(this);
            }
            flowerView.setText(score);
            levelView.setText(levelName);
        } else {
            showNotifyMessage("请重新登录!");
            finish();
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_person_space_user_image_layout:
                Analytics.onEvent("1022");
                // Request code 4 is handled in onActivityResult, which starts the avatar upload.
                CameraUtil.startAlbum(this, 4, 1, null, true);
                break;
            case R.id.id_person_space_user_image:
                List<LocalImageInfo> info = new ArrayList<>();
                // The preview gets a one-item list built from the stored face image path.
                info.add(LocalImageInfo.fromPath(userData.getFace_image()));
                toPhotoPreviewFragment(0, info);
                break;
            case R.id.id_person_space_nickname_layout:
                Analytics.onEvent("1023");
                Intent intent2 = new Intent(this, ModifyNicknameActivity.class);
                intent2.putExtra("key_nick_name", nicknameView.getText());
                // Request code 2 returns the edited nickname under the same key_nick_name extra.
                startActivityForResultByAnimation(intent2, 2, ANIMATION_TYPE_DETAIL);
                break;
            case R.id.id_person_space_level_layout:
                Analytics.onEvent("1025");
                Intent userLeveInfoIntent = new Intent(this, LevelDetailActivity.class);
                startActivity(userLeveInfoIntent);
                break;
            case R.id.id_person_space_flower_layout:
                Analytics.onEvent("1026");
                Intent intent = new Intent(this, MyFlowerRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.id_person_space_user_sex_layout:
                Analytics.onEvent("1027");
                // The current gender counts as male unless the stored sex is "2", matching how
                // showUserInfo labels it.
                boolean male = !"2".equals(userData.getSex());
                showSelectDialog("性别", true, male ? "男" : "女", new PersonalSpaceGenderListener(this, male), "男", "女");
                break;
            case R.id.id_person_space_area_layout:
                Analytics.onEvent("1028");
                // Request code 3 returns the chosen area under the INTENT_VALUE_CITY_NAME extra.
                startActivityForResult(AreaChooseActivity.newIntent(this, areaView.getText().toString()), 3);
                break;
            case R.id.btn_mobile_check:
                Analytics.onEvent("1030");
                Intent checkMobileIntent = new Intent(this, CheckMobileActivity.class);
                startActivity(checkMobileIntent);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For codes 2 and 3 only the returned data and its extra are checked, not resultCode. An
        // empty value sends nothing. Nickname goes in the first field of ChangeUserInfoRequest
        // with task id 402, and area goes in the third with task id 413.
        switch (requestCode) {
            case 2: {
                if (data != null) {
                    String nickname = data.getStringExtra("key_nick_name");
                    if (!TextUtils.isEmpty(nickname)) {
                        showWaitDialog("正在修改昵称...");
                        MineRequestManager mineModule = loginDataManager.mineRequestManager;
                        ChangeUserInfoRequest request = new ChangeUserInfoRequest(nickname, "", "", "");
                        request.dbTaskId = 402;
                        request.callback = new WeakReference<>(loginDataManager);
                        request.url = ServerConfig.apiBaseUrl + "member/update_user_info";
                        mineModule.sendPostRequest(request);
                    }
                }
            }
            break;
            case 3: {
                if (data != null) {
                    String cityId = data.getStringExtra("INTENT_VALUE_CITY_NAME");
                    if (!TextUtils.isEmpty(cityId)) {
                        showWaitDialog("正在修改区域...");
                        MineRequestManager mineModule = loginDataManager.mineRequestManager;
                        ChangeUserInfoRequest request = new ChangeUserInfoRequest("", "", cityId, "");
                        request.dbTaskId = 413;
                        request.callback = new WeakReference<>(loginDataManager);
                        request.url = ServerConfig.apiBaseUrl + "member/update_user_info";
                        mineModule.sendPostRequest(request);
                    }
                }
            }
            break;
            case 4: {
                if (resultCode == RESULT_OK) {
                    // The previous pending upload is cancelled first, so only the newest picked
                    // image is uploaded.
                    uploadQueue.cancel(pendingImagePath);

                    pendingImagePath = CameraUtil.getSelectedImagePath(this, data);
                    if (!TextUtils.isEmpty(pendingImagePath)) {
                        showWaitDialog("正在上传头像...");
                        // The local image is shown right away as a preview while the upload runs.
                        imageLoader.load(faceImageView, pendingImagePath);
                        uploadQueue.upload(pendingImagePath, 0, this);
                    } else {
                        showNotifyMessage("获取图像失败，请重试");
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancels the queued uploads as the activity goes away.
        uploadQueue.cancelAll();
        super.onDestroy();
    }

    /**
     * Assigned in onCreate and updated by showUserInfo.
     */
    private FocusPressLayout mobileCheckLayout;
    private TextView mobileView;
    private TextView mobileActionView;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserDataHolder holder) {
        // Re-renders from the holder's user, shows the holder's name text if there is any, then
        // closes the wait dialog opened for an edit.
        if (holder != null) {
            showUserInfo(holder.userData);

            String name = holder.name;
            if (!TextUtils.isEmpty(name)) {
                showNotifyMessage(name);
            }
            hideWaitDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginState loginState) {
        // Only a logged-in state re-renders the profile. A logged-out state leaves the screen
        // unchanged.
        if (loginState != null && loginState.loggedIn) {
            showUserInfo(loginState.userData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringValue strValue) {
        if (strValue != null) {
            String levelName = strValue.value;
            // Empty level names are ignored, so the level keeps its last text.
            if (!TextUtils.isEmpty(levelName)) {
                levelView.setText(levelName);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringHolder stringHolder) {
        if (stringHolder != null) {
            String flowerNum = stringHolder.text;
            // Empty text is ignored, so the flower count keeps its last value.
            if (!TextUtils.isEmpty(flowerNum)) {
                flowerView.setText(flowerNum);
            }
        }
    }

    @Override
    public final void onResult(UploadResult result) {
        if (result != null) {
            if (result.success) {
                // The URL is looked up with the current pendingImagePath and sent as the fourth
                // field with task id 401. A null result is ignored and leaves the wait dialog
                // showing.
                String imageUrl = uploadQueue.getUploadedUrl(pendingImagePath);
                MineRequestManager mineModule = loginDataManager.mineRequestManager;
                ChangeUserInfoRequest request = new ChangeUserInfoRequest("", "", "", imageUrl);
                request.dbTaskId = 401;
                request.callback = new WeakReference<>(loginDataManager);
                request.url = ServerConfig.apiBaseUrl + "member/update_user_info";
                mineModule.sendPostRequest(request);
            } else {
                hideWaitDialog();
                showNotifyMessage("上传头像失败，请重试");
            }
        }
    }

}
