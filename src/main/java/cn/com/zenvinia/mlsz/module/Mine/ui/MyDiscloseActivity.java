/*
 * Shows the user's disclosures as two pages under an ongoing tab and a finished tab, with a cursor
 * bar half the screen wide. A tab click logs an Analytics event and moves the ViewPager to
 * position 0 or 1. Page changes go to DiscloseTabPageChangeListener, and the pager adapter is
 * built with this activity as well. The fragments list and the cursor and tab views are fields
 * those listener classes can reach.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的爆料
 */
public class MyDiscloseActivity extends AppBaseActivity implements View.OnClickListener {

    List<Fragment> fragments;
    private ViewPager viewPager;
    private DisclosePagerAdapter pagerAdapter;
    View cursor;
    TextView ongoingTab;
    TextView finishedTab;

    /**
     * Computed during construction, before onCreate; for example, a 1080 px wide screen gives a
     * 540 px cursor, which onCreate writes into the cursor's FrameLayout params.
     */
    final int cursorWidth = DisplayUtil.getScreenWidth() / 2;
    final int colorSelected = AppApplication.instance.getResources().getColor(R.color.C2);
    final int colorNormal = AppApplication.instance.getResources().getColor(R.color.C1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);

        setTitle("我的爆料");
        setBackButtonShow(new DiscloseBackClickListener(this));

        cursor = findViewById(R.id.id_activity_tip_off_cursor);
        FrameLayout.LayoutParams cursorLP = (FrameLayout.LayoutParams) cursor.getLayoutParams();
        cursorLP.width = cursorWidth;
        cursor.setLayoutParams(cursorLP);
        ongoingTab = (TextView) findViewById(R.id.id_activity_tip_off_ongoing);
        finishedTab = (TextView) findViewById(R.id.id_activity_tip_off_finished);

        ongoingTab.setOnClickListener(this);
        finishedTab.setOnClickListener(this);

        // 初始化页面视图
        fragments = new ArrayList<Fragment>();
        // TipOffUnfinishFragment is added first and TipOffFinishFragment second. onClick selects
        // position 0 for the ongoing tab and 1 for the finished tab.
        fragments.add(new TipOffUnfinishFragment());
        fragments.add(new TipOffFinishFragment());
        // The pager is given its adapter only after the fragments list is filled.
        viewPager = (ViewPager) findViewById(R.id.main_vp);
        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new DisclosePagerAdapter(this, fm);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new DiscloseTabPageChangeListener(this));
    }

    /**
     * 点击标签
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_activity_tip_off_ongoing:
                Analytics.onEvent("1031");
                selectTab(0);
                break;
            case R.id.id_activity_tip_off_finished:
                Analytics.onEvent("1034");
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
        // Only changes the pager page; the tabs and cursor are not touched in this method.
        viewPager.setCurrentItem(position);
    }
}
