/*
 * Shows the user's flower count and two record pages in a ViewPager, with a half-screen-wide
 * cursor under two tab labels. onCreate builds the views, registers with EventBus, shows the score
 * cached on the current user, starts a flower-rule load through the shopmall API and sends a
 * flower-count POST whose callback is the login data manager. Business results with codes 706 and
 * 707 rebuild ruleMap from the returned rule list, and 707 also starts a user-rule-info load. The
 * count label changes again whenever a StringHolder event with non-empty text arrives. The
 * EventBus registration made in onCreate is removed in onDestroy.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.db.UserData;
import cn.com.zenvinia.mlsz.event.StringHolder;
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.module.Mine.api.request.FlowerNumRequest;
import cn.com.zenvinia.mlsz.module.shopmall.api.ShopmallApi;
import cn.com.zenvinia.mlsz.module.shopmall.ui.FlowerMarketActivity;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$GetFlowerRuleAns;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;
import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFlowerRecordActivity extends AppBaseActivity implements View.OnClickListener {

    View cursorView;
    TextView ongoingView, finishedView;

    /**
     * Each of the two tabs gets half the screen width, for example 540 px on a 1080 px wide
     * screen. The value is computed once, when the activity object is constructed.
     */
    final int cursorWidth = DisplayUtil.getScreenWidth() / 2;

    /**
     * Holds the earned-record page at index 0 and the exchanged-record page at index 1. These are
     * the indices that the tab clicks pass to selectPage.
     */
    List<Fragment> fragments;
    private ViewPager viewPager;
    private TextView flowerNumView;
    private FlowerRecordPagerAdapter pagerAdapter;

    /**
     * Both colours are read from AppApplication.instance when the activity object is constructed,
     * so that instance must already be set by then.
     */
    final int selectedColor = AppApplication.instance.getResources().getColor(R.color.C2);
    final int normalColor = AppApplication.instance.getResources().getColor(R.color.C1);

    private final ShopmallApi shopmallApi = ShopmallApi.getInstance();

    public MyFlowerRecordActivity() {
        // Keeps a reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_flower_record);

        EventBus.getDefault().register(this);

        setTitle("我的花篮");
        setBackButtonShow(new FlowerRecordBackClickListener(this));
        setRightSeperatorText("帮助", new FlowerRecordHelpClickListener(this));

        cursorView = findViewById(R.id.id_activity_flower_record_cursor);
        // The cast assumes the cursor's parent is a FrameLayout. Any other parent type throws
        // ClassCastException here.
        FrameLayout.LayoutParams cursorParams = (FrameLayout.LayoutParams) cursorView.getLayoutParams();
        cursorParams.width = cursorWidth;
        cursorView.setLayoutParams(cursorParams);

        ongoingView = (TextView) findViewById(R.id.id_activity_flower_record_ongoing);
        finishedView = (TextView) findViewById(R.id.id_activity_flower_record_finished);
        flowerNumView = (TextView) findViewById(R.id.id_activity_flower_record_flower_num);

        UserData userData = LoginDataManager.getInstance().getCurrentUser();
        // With no logged-in user the label shows 0 until a StringHolder event gives a newer value.
        String score = userData != null ? userData.getScore() : "0";
        flowerNumView.setText("我的鲜花: " + score);

        ongoingView.setOnClickListener(this);
        finishedView.setOnClickListener(this);
        findViewById(R.id.id_activity_flower_record_to_flower_market).setOnClickListener(this);

        fragments = new ArrayList<>();
        fragments.add(new EarnedFlowerFragment());
        fragments.add(new ExchangedFlowerFragment());

        viewPager = (ViewPager) findViewById(R.id.main_vp);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter and the page change listener below both take this activity as an argument.
        pagerAdapter = new FlowerRecordPagerAdapter(this, fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new FlowerRecordPageChangeListener(this));

        shopmallApi.loadFlowerRule(this);

        LoginDataManager loginDataManager = LoginDataManager.getInstance();
        MineRequestManager mineModule = loginDataManager.mineRequestManager;
        FlowerNumRequest request = new FlowerNumRequest();
        // The callback is a WeakReference, so the pending request does not keep the login data
        // manager reachable. The task id and the URL path go with the request as they stand.
        request.dbTaskId = 316;
        request.callback = new WeakReference<>(loginDataManager);
        request.url = ServerConfig.apiBaseUrl + "member/getuserflower";
        mineModule.sendPostRequest(request);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Maps each rule's remark to its display text. The value is the flower prefix plus the number,
     * for example num "5" gives the prefix followed by +5, or an empty string when num is empty.
     * The map stays null until the first non-empty rule list arrives. A repeated remark keeps the
     * value of its last entry.
     */
    Map<String, String> ruleMap;

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        super.onBusinessResultAtMainThread(result);
        if (result != null) {
            switch (result.code) {
                case 706:
                    // Only a valid result on its first attempt (retryCount 0) touches ruleMap. Any
                    // other 706 result shows its message instead.
                    if (result.isValid() && result.retryCount == 0) {
                        List<CloudShopmall$GetFlowerRuleAns> ruleList = (List<CloudShopmall$GetFlowerRuleAns>) result.tag;
                        if (ruleList != null && ruleList.size() > 0) {
                            if (ruleMap == null) {
                                ruleMap = new HashMap<>();
                            }
                            // The old entries are cleared only when a non-empty list has arrived,
                            // so a null or empty list leaves the previous rules in place.
                            if (ruleMap.size() > 0) {
                                ruleMap.clear();
                            }
                            for (CloudShopmall$GetFlowerRuleAns bean : ruleList) {
                                String key = bean.getRemark(), value = TextUtils.isEmpty(bean.getNum()) ? "" : "鲜花+" + bean.getNum();
                                ruleMap.put(key, value);
                            }
                        }
                    } else {
                        showNotifyMessage(result.message);
                    }
                    break;
                case 707:
                    if (result.isValid() && result.retryCount == 0) {
                        List<CloudShopmall$GetFlowerRuleAns> ruleList = (List<CloudShopmall$GetFlowerRuleAns>) result.tag;
                        if (ruleList != null && ruleList.size() > 0) {
                            if (ruleMap == null) {
                                ruleMap = new HashMap<>();
                            }
                            if (ruleMap.size() > 0) {
                                ruleMap.clear();
                            }
                            for (CloudShopmall$GetFlowerRuleAns bean : ruleList) {
                                String key = bean.getRemark(), value = TextUtils.isEmpty(bean.getNum()) ? "" : "鲜花+" + bean.getNum();
                                ruleMap.put(key, value);
                            }
                        }
                    }
                    // This runs for every 707 result, valid or not, after any rule update above.
                    shopmallApi.loadUserRuleInfo(this);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch logs its own analytics event id before acting. A tab click pages the
        // ViewPager, and the market link opens FlowerMarketActivity.
        switch (v.getId()) {
            case R.id.id_activity_flower_record_ongoing:
                Analytics.onEvent("1048");
                selectPage(0);
                break;
            case R.id.id_activity_flower_record_finished:
                Analytics.onEvent("1050");
                selectPage(1);
                break;
            case R.id.id_activity_flower_record_to_flower_market:
                Analytics.onEvent("1049");
                startActivity(new Intent(this, FlowerMarketActivity.class));
                break;
        }
    }

    private void selectPage(int index) {
        viewPager.setCurrentItem(index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringHolder stringHolder) {
        // Null holders and empty text are ignored, so the label keeps its last value.
        if (stringHolder != null) {
            String flowerNum = stringHolder.text;
            if (!TextUtils.isEmpty(flowerNum)) {
                flowerNumView.setText("我的鲜花: " + flowerNum);
            }
        }
    }
}
