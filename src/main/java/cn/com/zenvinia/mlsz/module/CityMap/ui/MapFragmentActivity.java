/*
 * Hosts four map pages behind a row of park, road, tree and toilet tab text views, in a pager
 * whose swiping is turned off, so tab clicks are the only way to change page. onCreate finds the
 * views, pads the title bar below the status bar, shows a one-time beta notice, builds the
 * fragment list and adapter and opens page 0. On a tab click, onClick switches the pager and calls
 * resetTabStyles to give every tab its unselected look, then gives the clicked tab its selected
 * look. The search bar is visible only while the park page is current, and tapping it opens
 * ParkSearchActivity.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.widgets.ViewPager.MainTabViewPager;
import cn.com.zenvinia.mlsz.R;

import java.util.ArrayList;
import java.util.List;

public class MapFragmentActivity extends AppBaseActivity implements View.OnClickListener {
    /**
     * Page order here must match the indices onClick passes to switchToPage: 0 park, 1 road, 2
     * tree, 3 toilet.
     */
    List<Fragment> fragments;
    private TextView parkTab;
    private TextView roadTab;
    private TextView treeTab;
    private TextView toiletTab;
    /**
     * Both colours are read once in onCreate and reused as text colours, and for the road and tree
     * tabs also as background colours.
     */
    private int normalTextColor;
    private int selectedTextColor;
    /**
     * Holds the four tabs, added in onCreate, so resetTabStyles can restyle every tab in one pass.
     */
    private List<TextView> tabViews = new ArrayList<>();
    private LinearLayout titleBarLayout;
    private MainTabViewPager viewPager;
    private FocusPressLayout searchLayout;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_fragment_maps);
        normalTextColor = this.getResources().getColor(R.color.C7);

        selectedTextColor = this.getResources().getColor(R.color.C1);

        searchLayout = (FocusPressLayout) findViewById(R.id.id_activity_fragment_maps_search_fl);
        searchLayout.setOnClickListener(this);

        titleBarLayout = (LinearLayout) findViewById(R.id.id_fragment_maps_title_bar_ll);
        // 顶部留出状态栏高度
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no status_bar_height dimension, and then
        // no top padding is added; otherwise the bar is pushed down by the status bar's pixel
        // height.
        titleBarLayout.setPadding(0,
                statusBarHeightId > 0 ? getResources().getDimensionPixelSize(statusBarHeightId) : 0, 0, 0);

        titleBarLayout = (LinearLayout) findViewById(R.id.id_global_title_bar_title_ll);

        this.findViewById(R.id.id_activity_fragment_maps_back).setOnClickListener(new MapCloseListener(this));

        parkTab = (TextView) findViewById(R.id.id_fragment_map_tab_park);
        parkTab.setOnClickListener(this);

        roadTab = (TextView) findViewById(R.id.id_fragment_map_tab_road);
        roadTab.setOnClickListener(this);

        treeTab = (TextView) findViewById(R.id.id_fragment_map_tab_tree);
        treeTab.setOnClickListener(this);

        toiletTab = (TextView) findViewById(R.id.id_fragment_map_tab_toilet);
        toiletTab.setOnClickListener(this);

        tabViews.add(parkTab);
        tabViews.add(roadTab);
        tabViews.add(treeTab);
        tabViews.add(toiletTab);

        // The notice appears only while the CITY_MAP_DIALOG flag is unset. The flag is written
        // right after the dialog is shown, before the user picks either button, so leaving without
        // answering still counts as seen.
        if (!PrefsUtils.getBoolean("CITY_MAP_DIALOG")) {
            this.showConfirmDialog("提示", "此功能是beta版本，数据可能存在错误，欢迎大家来找茬反馈", "取消", "反馈",
                    new MapConfirmDialogListener(this));
            PrefsUtils.putBoolean("CITY_MAP_DIALOG",true);
        }

        fragments = new ArrayList<>();
        ParkTabFragment parkFragment = new ParkTabFragment();
        GreenRoadFragment roadFragment = new GreenRoadFragment();
        TreesMapFragment treesFragment = new TreesMapFragment();
        ToiletMapFragment toiletFragment = new ToiletMapFragment();

        fragments.add(parkFragment);
        fragments.add(roadFragment);
        fragments.add(treesFragment);
        fragments.add(toiletFragment);

        viewPager = (MainTabViewPager) this.findViewById(R.id.id_map_fragment_view_pager);
       // With swiping off, the page changes only through the tab clicks in onClick, which keeps
       // the tab styles and the search bar in step with the page.
       viewPager.setPagingSwipeEnable(false);
        viewPager.setOffscreenPageLimit(4);
        FragmentManager fm = getSupportFragmentManager();

        MapFragmentPagerAdapter fragmentPagerAdapter = new MapFragmentPagerAdapter(this, fm);
        viewPager.setAdapter(fragmentPagerAdapter);
        // Page 0 is opened first, the park page, which is the only case in onClick that shows the
        // search bar.
        viewPager.switchToPage(0, true);

    }

    /**
     * Returns false so this screen does not take part in the base activity's swipe-back support.
     */
    @Override protected boolean isSupportSwipeBack() {
        return false;
    }

    @Override public void onClick(View v) {

        switch (v.getId()) {

            // Logs an analytics event, then opens ParkSearchActivity. The search bar is only
            // visible on the park page.
            case R.id.id_activity_fragment_maps_search_fl: {
                Analytics.onEvent("1164");
                this.startActivity(new Intent(this, ParkSearchActivity.class));
                break;
            }

            case R.id.id_fragment_map_tab_park://点击公园地图
            {
                searchLayout.setVisibility(View.VISIBLE);
                viewPager.switchToPage(0, true);
                // resetTabStyles runs before the clicked tab is styled. The selected look then
                // overrides the unselected one, and no earlier tab keeps its selected look.
                resetTabStyles();
                parkTab.setTextColor(selectedTextColor);
                parkTab.setBackground(getResources().getDrawable(R.drawable.shape_round_park_bg));

                break;
            }

            case R.id.id_fragment_map_tab_road://点击绿道地图
            {
                searchLayout.setVisibility(View.INVISIBLE);
                viewPager.switchToPage(1, true);
                resetTabStyles();
                roadTab.setTextColor(selectedTextColor);
                // For road and tree the two colours swap roles compared with resetTabStyles. The
                // selected tab has selected-colour text on a normal-colour background, and the
                // unselected state uses the reverse.
                roadTab.setBackgroundColor(normalTextColor);

                break;
            }

            case R.id.id_fragment_map_tab_tree: {
                searchLayout.setVisibility(View.INVISIBLE);
                viewPager.switchToPage(2, true);

                resetTabStyles();
                treeTab.setTextColor(selectedTextColor);
                treeTab.setBackgroundColor(normalTextColor);
                break;
            }

            case R.id.id_fragment_map_tab_toilet: {
                searchLayout.setVisibility(View.INVISIBLE);
                viewPager.switchToPage(3, true);

                resetTabStyles();
                toiletTab.setTextColor(selectedTextColor);
                toiletTab.setBackground(getResources().getDrawable(R.drawable.shape_round_toilet_bg));

            }
            break;
        }

    }

    /**
     * Park and toilet tabs get their own unselected drawables. Road and tree get a flat background
     * of selectedTextColor. All four get the normal text colour.
     */
    private void resetTabStyles() {

        for (TextView textView : tabViews) {
            if (textView == parkTab) {
                textView.setBackground(getResources().getDrawable(R.drawable.shape_round_park_c1_bg));
                textView.setTextColor(normalTextColor);
            } else if (textView == toiletTab) {
                textView.setBackground(getResources().getDrawable(R.drawable.shape_round_toilet_c1_bg));
                textView.setTextColor(normalTextColor);
            } else {
                textView.setBackgroundColor(selectedTextColor);
                textView.setTextColor(normalTextColor);
            }

        }
    }
}
