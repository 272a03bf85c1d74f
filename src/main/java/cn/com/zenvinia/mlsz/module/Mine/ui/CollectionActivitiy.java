/*
 * Builds a two-page screen for collected and signed items. onCreate sizes a cursor view to half
 * the screen width. It puts the two fragments into a list in a fixed order, then attaches a pager
 * adapter and a page-change listener, both built from this activity. Tapping a tab logs a
 * statistics event and moves the pager to that tab's page, so taps and swipes end up on the same
 * pager.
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
import cn.com.zenvinia.library.utils.DensityUtil;
import cn.com.zenvinia.library.utils.StatisticsUtil;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivitiy extends AppBaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    List<Fragment> fragments;
    CollectionPagerAdapter pagerAdapter;
    View cursorView;
    /**
     * Half the screen width, so the cursor spans exactly one of the two tabs. It is evaluated when
     * the instance is constructed, before onCreate runs.
     */
    final int cursorWidth = DensityUtil.getScreenWidth() / 2;

    TextView collectedTab;
    TextView signedTab;

    /**
     * Both colours are read through the application context during construction, so
     * AppApplication.appContext must already be set when this activity is instantiated.
     */
    final int collectedColor = AppApplication.appContext.getResources().getColor(R.color.C2);
    final int signedColor = AppApplication.appContext.getResources().getColor(R.color.C1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_activitiy);
        setTitle("活动收藏");
        setBackButtonShow(new CollectionBackListener(this));
        cursorView = findViewById(R.id.id_activity_collection_cursor);
        // The cast requires the cursor's parent to be a FrameLayout; any other parent type throws
        // ClassCastException here.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) cursorView.getLayoutParams();
        lp.width = cursorWidth;
        cursorView.setLayoutParams(lp);

        collectedTab = (TextView) findViewById(R.id.id_activity_collection_collected);
        signedTab = (TextView) findViewById(R.id.id_activity_collection_signed);

        collectedTab.setOnClickListener(this);
        signedTab.setOnClickListener(this);

        // The order is fixed: index 0 is the collected page and index 1 the signed page, matching
        // switchTab(0) and switchTab(1) in onClick.
        fragments = new ArrayList<Fragment>();
        Fragment collectedFragment = new CollectedFragment();
        Fragment signedFragment = new SignedFragment();
        fragments.add(collectedFragment);
        fragments.add(signedFragment);

        viewPager = (ViewPager) findViewById(R.id.main_vp);
        FragmentManager fm = getSupportFragmentManager();

        // The adapter receives the activity itself, and by this point the fragment list is already
        // filled.
        pagerAdapter = new CollectionPagerAdapter(this, fm);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new CollectionPageListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_activity_collection_collected:
                StatisticsUtil.onEvent("1043");
                switchTab(0);
                break;
            case R.id.id_activity_collection_signed:
                StatisticsUtil.onEvent("1045");
                switchTab(1);
                break;
        }
    }

    /**
     * The change goes through the ViewPager, so when a tap actually changes the page, the listener
     * registered in onCreate is told just as it is for a swipe.
     */
    private void switchTab(int index) {
        viewPager.setCurrentItem(index);
    }
}
