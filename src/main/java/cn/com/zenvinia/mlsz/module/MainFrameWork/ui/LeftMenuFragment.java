/*
 * Shows the side menu: a user header (avatar, nickname, level), a list of six menu entries, and
 * buttons for settings and feedback. onViewCreated fills the list, giving each entry a
 * MenuClickListener keyed by its icon drawable id. It then draws the header from
 * LoginDataManager's current user and registers for EventBus events. Login state changes
 * (BooleanHolder), new user data (UserDataHolder) and level text (StringValue) arrive on the main
 * thread and refresh the header. The login layout and the menu entries open their screens only
 * when checkLoginOrJump returns true.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.Glide.ImageSize;
import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.view.RoundImageView;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.db.UserData;
import cn.com.zenvinia.mlsz.event.BooleanHolder;
import cn.com.zenvinia.mlsz.event.StringValue;
import cn.com.zenvinia.mlsz.event.UserDataHolder;
import cn.com.zenvinia.mlsz.module.MainFrameWork.model.LeftMenuData;
import cn.com.zenvinia.mlsz.module.Mine.ui.PersonalSpaceActivity;
import cn.com.zenvinia.mlsz.module.Setting.ui.FeedBackActivity;
import cn.com.zenvinia.mlsz.module.Setting.ui.SettingActivity;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeftMenuFragment extends BaseFragment implements View.OnClickListener {

    protected static final String TAG = LeftMenuFragment.class.getSimpleName();

    private RoundImageView avatarImage;
    private TextView nicknameText;
    private TextView levelText;

    private LeftMenuAdapter menuAdapter;
    private HPullToRefreshListView menuListView;
    private View layoutLogin;
    private View layoutFeedback;
    private View layoutSetting;

    /**
     * This field is package-visible because MenuClickListener reaches it through its fragment
     * reference to gate the menu screens on login.
     */
    LoginDataManager loginDataManager = LoginDataManager.getInstance();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only looks up views and wires click listeners; the list and the header are filled in
     * onViewCreated, after this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View parent = inflater.inflate(R.layout.fragment_left_menu_layout, container, false);
        avatarImage = (RoundImageView) parent.findViewById(R.id.iv_login_userimage);
        nicknameText = (TextView) parent.findViewById(R.id.tv_login_nickname);
        levelText = (TextView) parent.findViewById(R.id.tv_level_name);
        layoutLogin = parent.findViewById(R.id.layout_login);
        layoutLogin.setOnClickListener(this);
        layoutSetting = parent.findViewById(R.id.ll_setting);
        layoutSetting.setOnClickListener(this);
        layoutFeedback = parent.findViewById(R.id.ll_feedback);
        layoutFeedback.setOnClickListener(this);
        menuListView = (HPullToRefreshListView) parent.findViewById(R.id.id_fragment_left_menu_list_view);
        return parent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuAdapter = new LeftMenuAdapter(getActivity());
        menuListView.getRefreshableView().setAdapter(menuAdapter);
        // Each entry's drawable id is both its icon and the key that MenuClickListener switches
        // on, so the two must stay the same constant.
        List<LeftMenuData> menuDatas = new ArrayList<>();
        menuDatas.add(LeftMenuData.Create(R.drawable.icon_sliding_massage, "我的爆料"
                , createMenuClickListener(R.drawable.icon_sliding_massage)));
        menuDatas.add(LeftMenuData.Create(R.drawable.icon_sliding_heart, "爆料关注"
                , createMenuClickListener(R.drawable.icon_sliding_heart)));
        menuDatas.add(LeftMenuData.Create(R.drawable.icon_sliding_report, "我的评论"
                , createMenuClickListener(R.drawable.icon_sliding_report)));
        menuDatas.add(LeftMenuData.Create(R.drawable.icon_sliding_fav_activity, "活动收藏"
                , createMenuClickListener(R.drawable.icon_sliding_fav_activity)));
        menuDatas.add(LeftMenuData.Create(R.drawable.icon_sliding_flower, "我的花篮"
                , createMenuClickListener(R.drawable.icon_sliding_flower)));
        menuDatas.add(LeftMenuData.Create(R.drawable.icon_sliding_news, "我的消息"
                , createMenuClickListener(R.drawable.icon_sliding_news)));
        menuAdapter.setItems(menuDatas);
        // The header is drawn at once from the current user; a null user shows the login prompt
        // placeholders.
        updateUserInfo(loginDataManager.getCurrentUser());
        // onViewCreated can run again for the same fragment instance when its view is recreated,
        // while unregistering happens only in onDestroy, so this check keeps register from being
        // called a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters once per instance, which matches the guarded registration, so no event
        // handler runs after the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private View.OnClickListener createMenuClickListener(final int id) {
        return new MenuClickListener(this, id);
    }

    /**
     * A true flag re-reads the current user from LoginDataManager; a false flag shows the same
     * logged-out placeholders that updateUserInfo uses for a null user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BooleanHolder holder) {
        if (holder == null)
            return;
        if (holder.flag) {
            updateUserInfo(loginDataManager.getCurrentUser());
        } else {
            avatarImage.setImageResource(R.drawable.icon_head_default_white);
            nicknameText.setText("立即登录");
            levelText.setText("参与更多有奖活动");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_login: {
                Analytics.onEvent("1013");
                //个人中心

                Intent intent = new Intent(getActivity(), PersonalSpaceActivity.class);
                // The personal space screen opens only when checkLoginOrJump returns true;
                // otherwise a toast asks the user to log in.
                if(loginDataManager.checkLoginOrJump(getActivity(),intent)) {
                    startActivity(intent);
                }else{
                    showToast("请先登录账户");
                }
            }
                break;
            // Settings and feedback open without any login check.
            case R.id.ll_setting:
                Analytics.onEvent("1020");
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_feedback:
                Analytics.onEvent("1021");
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Uses the user data carried by the event instead of asking LoginDataManager; a null userData
     * resets the header to the logged-out state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserDataHolder holder) {
        if (holder == null)
            return;
        updateUserInfo(holder.userData);
    }

    /**
     * Fills the header from userData, passing the face image URL to ImageLoader for the avatar;
     * when userData is null it shows the default avatar and the login prompt texts instead.
     */
    private void updateUserInfo(final UserData userData) {
        if (userData != null) {
            ImageSize imageSize = new ImageSize();
            imageSize.width = R.drawable.icon_head_default_white;
            imageSize.height = R.drawable.icon_head_default_white;
            imageLoader.loadWithOptions(avatarImage, userData.getFace_image(), imageSize);
            nicknameText.setText(userData.getNickname());//昵称
            levelText.setText(userData.getLevel_name());//等级
        } else {
            avatarImage.setImageResource(R.drawable.icon_head_default_white);
            nicknameText.setText("立即登录");
            levelText.setText("参与更多有奖活动");
        }
    }

    /**
     * Replaces only the level text, and only with a non-empty value; a null event or an empty
     * value leaves the header unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringValue value) {
        if (value == null) return;
        if (!TextUtils.isEmpty(value.value)) {
            levelText.setText(value.value);
        }
    }
}
