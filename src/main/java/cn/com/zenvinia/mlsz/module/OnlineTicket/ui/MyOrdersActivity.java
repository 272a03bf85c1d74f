/*
 * Hosts a four-tab order list. Four tab labels sit above a ViewPager whose pages come from
 * OrderTabsAdapter, and tapping a label switches the pager to the page at the same index. The
 * order of tabViews, the page indices in onClick and the adapter's pages must stay aligned.
 * Layout, touch and page-change events go to listener classes that receive this activity, and the
 * tab views, cursor, bar, widths and pager are package-visible fields.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.widgets.ViewPager.ViewPager;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersActivity extends AppBaseActivity implements View.OnClickListener {
    List<TextView> tabViews;
    View tabCursor, tabBar;
    /**
     * Both widths start at 1 rather than 0 and are not changed in this class. onCreate only
     * registers a layout listener on the tab bar.
     */
    int tabBarWidth = 1, tabWidth = 1;
    ViewPager viewPager;
    private OrderTabsAdapter pagerAdapter;
    /**
     * Both colours are read when the field initialisers run, so AppApplication.instance must
     * already be set when this activity is created.
     */
    final int selectedColor = AppApplication.instance.getResources().getColor(R.color.C2);
    final int normalColor = AppApplication.instance.getResources().getColor(R.color.C1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        setTitle("我的订单");
        setBackButtonShow(new MyOrdersFinishListener(this));
        tabViews = new ArrayList<>();
        tabViews.add((TextView) findViewById(R.id.tv_tab_not_pay));
        tabViews.add((TextView) findViewById(R.id.tv_tab_not_ticket));
        tabViews.add((TextView) findViewById(R.id.tv_tab_taken_ticket));
        tabViews.add((TextView) findViewById(R.id.tv_tab_refund_ticket));
        for (TextView tab : tabViews) {
            tab.setOnClickListener(this);
        }
        // Only the first tab is coloured here, which matches the pager starting on page 0.
        tabViews.get(0).setTextColor(getResources().getColor(R.color.C1));
        tabBar = findViewById(R.id.id_activity_my_orders_tab);
        tabCursor = findViewById(R.id.id_activity_my_orders_tab_cursor);
        // Registered on the tab bar so that its work runs after the bar is laid out. Global layout
        // listeners fire on every layout pass until they are removed.
        tabBar.getViewTreeObserver().addOnGlobalLayoutListener(new MyOrdersLayoutListener(this));
        viewPager = (ViewPager) findViewById(R.id.id_activity_my_orders_viewPager);
        viewPager.setOffscreenPageLimit(1);
        pagerAdapter = new OrderTabsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnTouchListener(new MyOrdersTouchListener(this));
        viewPager.setOnPageChangeListener(new MyOrdersPageChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_not_pay:
                // Indices 0 to 3 follow the order in which tabViews was filled in onCreate.
                viewPager.switchToPage(0, true);
                break;
            case R.id.tv_tab_not_ticket:
                viewPager.switchToPage(1, true);
                break;
            case R.id.tv_tab_taken_ticket:
                viewPager.switchToPage(2, true);
                break;
            case R.id.tv_tab_refund_ticket:
                viewPager.switchToPage(3, true);
                break;
        }
    }
}
