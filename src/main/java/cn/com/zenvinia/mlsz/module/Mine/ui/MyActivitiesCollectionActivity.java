/*
 * Shows the user's activity collection as two pages in a ViewPager, under two tabs with a cursor
 * bar. A tab click logs an Analytics event and moves the pager to that tab's position. Page
 * changes go to CollectionPageChangeListener, and the pager adapter is also built with this
 * activity. The fragments list and cursor fields are the state these listener classes can reach.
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
 * 我的-我的活动收藏
 */
public class MyActivitiesCollectionActivity extends AppBaseActivity implements View.OnClickListener{

    List<Fragment> fragments;
    private ViewPager viewPager;
    private CollectionPagerAdapter pagerAdapter;
    View cursor;
    TextView collectedTab;
    TextView signedTab;

    /**
     * Field initializers run when the instance is built, before onCreate, so the screen width and
     * both colors are read then. The cursor spans half the screen, for example 540 px on a 1080 px
     * wide display.
     */
    final int cursorWidth = DisplayUtil.getScreenWidth() / 2;
    final int colorSelected = AppApplication.instance.getResources().getColor(R.color.C2);
    final int colorNormal = AppApplication.instance.getResources().getColor(R.color.C1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_activitiy);
        
        setTitle("活动收藏");
        setBackButtonShow(new MyActivitiesCollectionCloseListener(this));
        
        cursor = findViewById(R.id.id_activity_collection_cursor);
        FrameLayout.LayoutParams cursorLP = (FrameLayout.LayoutParams) cursor.getLayoutParams();
        cursorLP.width = cursorWidth;
        cursor.setLayoutParams(cursorLP);
        collectedTab = (TextView) findViewById(R.id.id_activity_collection_collected);
        signedTab = (TextView) findViewById(R.id.id_activity_collection_signed);

        collectedTab.setOnClickListener(this);
        signedTab.setOnClickListener(this);

        // 初始化页面视图
        fragments = new ArrayList<Fragment>();
        // Position 0 is MyCollectionFragment and position 1 is MyActivitiesCollectionFragment.
        // onClick relies on this order, selecting 0 for the collected tab and 1 for the signed
        // tab.
        MyCollectionFragment collectionFragment = new MyCollectionFragment();
        MyActivitiesCollectionFragment activitiesFragment = new MyActivitiesCollectionFragment();
        fragments.add(collectionFragment);
        fragments.add(activitiesFragment);
        viewPager = (ViewPager) findViewById(R.id.main_vp);
        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new CollectionPagerAdapter(this, fm);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new CollectionPageChangeListener(this));
    }

    /**
     * 点击标签
     * @param v
     */
    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.id_activity_collection_collected :
                Analytics.onEvent("1043");
                selectTab(0);
                break;
            case R.id.id_activity_collection_signed :
                Analytics.onEvent("1045");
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
        // Only moves the pager; the tabs and cursor are not touched in this method.
        viewPager.setCurrentItem(position);
    }
}
