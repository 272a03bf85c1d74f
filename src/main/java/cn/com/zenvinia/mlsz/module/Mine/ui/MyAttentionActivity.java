/*
 * Shows the user's followed items as two pages under two tabs, an ongoing tab and a finished tab,
 * with a cursor bar half the screen wide. Tab clicks log an Analytics event and move the library's
 * MainTabViewPager to position 0 or 1. Page changes are reported to AttentionPageListener, which,
 * like the adapter, is built with this activity. The fragments list is filled in onCreate and
 * emptied in onDestroy.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.library.widgets.ViewPager.MainTabViewPager;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class MyAttentionActivity extends AppBaseActivity implements View.OnClickListener {

    List<Fragment> fragments;
    private MainTabViewPager viewPager;
    private AttentionPagerAdapter pagerAdapter;
    View cursor;
    TextView ongoingTab;
    TextView finishedTab;

    /**
     * Evaluated when the instance is constructed, before onCreate runs; for example, a 720 px wide
     * screen gives a 360 px cursor.
     */
    final int cursorWidth = DisplayUtil.getScreenWidth() / 2;
    final int colorSelected = AppApplication.instance.getResources().getColor(R.color.C2);
    final int colorNormal = AppApplication.instance.getResources().getColor(R.color.C1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention);
        
        setTitle("我的关注");
        setBackButtonShow(new MyAttentionCloseListener(this));
        
        cursor = findViewById(R.id.id_activity_attention_cursor);
        FrameLayout.LayoutParams cursorLP = (FrameLayout.LayoutParams) cursor.getLayoutParams();
        cursorLP.width = cursorWidth;
        cursor.setLayoutParams(cursorLP);
        ongoingTab = (TextView) findViewById(R.id.id_activity_attention_ongoing);
        finishedTab = (TextView) findViewById(R.id.id_activity_attention_finished);

        ongoingTab.setOnClickListener(this);
        finishedTab.setOnClickListener(this);

        // 初始化页面视图
        fragments = new ArrayList<Fragment>();
        // MyAttentionFinishFragment is added first and FinishedAttentionFragment second. onClick selects
        // position 0 for the ongoing tab and 1 for the finished tab.
        fragments.add(new MyAttentionFinishFragment());
        fragments.add(new FinishedAttentionFragment());
        // The library MainTabViewPager is used here rather than the support ViewPager used by the
        // other tab screens.
        viewPager = (MainTabViewPager) findViewById(R.id.id_my_attention_viewpager);
        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new AttentionPagerAdapter(this, fm);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new AttentionPageListener(this));
    }

    @Override
	protected void onDestroy() {
		// Emptied before super.onDestroy, so the list no longer holds the two fragment instances
		// once the activity is gone.
		fragments.clear();
		super.onDestroy();
	}

    /**
     * 点击标签
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_activity_attention_ongoing:
                Analytics.onEvent("1037");
                selectTab(0);
                break;
            case R.id.id_activity_attention_finished:
                Analytics.onEvent("1039");
                selectTab(1);
                break;
        }
    }

    /**
     * 切换标签
     *
     * @param position
     */
    private void selectTab(int position) {
        // Only changes the pager page; any tab or cursor update is left to the page-change
        // listener.
        viewPager.setCurrentItem(position);
    }
}
