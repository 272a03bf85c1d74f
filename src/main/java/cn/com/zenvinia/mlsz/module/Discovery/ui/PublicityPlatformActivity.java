/*
 * Shows a two-page pager of announcements and advice under two tab labels, with a cursor bar half
 * the screen wide that slides under the active tab. Swipes move the cursor through onPageScrolled
 * and recolour the tabs in onPageSelected. Taps on a label jump to its page. The advice page adds
 * a right-hand 提问 button that opens PublishAdviceActivity, and the announcement page clears it.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;

import java.util.ArrayList;
import java.util.List;

public class PublicityPlatformActivity extends AppBaseActivity implements View.OnClickListener {
    View cursorView;
    /**
     * Each tab takes half the screen, e.g. 540 px on a 1080-px-wide screen, which is also the
     * distance the cursor moves per page.
     */
    final int cursorWidth = DisplayUtil.getScreenWidth() / 2;
    private ViewPager viewPager;
    List<Fragment> fragments;
    TextView announcementTab, adviceTab;
    /**
     * Resolved at construction through AppApplication.instance, so the application object must
     * exist before this activity is created.
     */
    final int selectedColor = AppApplication.instance.getResources().getColor(R.color.C2),
                normalColor = AppApplication.instance.getResources().getColor(R.color.C1);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publicity_platform);
        setTitle("公示台");
        setBackButtonShow(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        cursorView = findViewById(R.id.id_cursor);
        FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) cursorView.getLayoutParams();
        lParams.width = cursorWidth;
        cursorView.setLayoutParams(lParams);
        announcementTab = (TextView) findViewById(R.id.id_announcement);
        adviceTab = (TextView) findViewById(R.id.id_advice);
        announcementTab.setOnClickListener(this);
        adviceTab.setOnClickListener(this);
        fragments = new ArrayList<>();
        AnnouncementFragment announcFragment = new AnnouncementFragment();
        AdviceFragment adviceFragment = new AdviceFragment();
        fragments.add(announcFragment);
        fragments.add(adviceFragment);
        viewPager = (ViewPager) findViewById(R.id.main_vp);
        FragmentManager fragManager = getSupportFragmentManager();
        PublicityPagerAdapter publicityPagerAdapter = new PublicityPagerAdapter(this, fragManager);
        viewPager.setAdapter(publicityPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Halfway from page 0 to page 1 (offset 0.5) with a 540-px tab, the cursor sits at 0 +
            // 270 = 270 px.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The cursor follows the swipe, one tab width a page.
                cursorView.setTranslationX(cursorWidth * position + cursorWidth * positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        announcementTab.setTextColor(selectedColor);
                        adviceTab.setTextColor(normalColor);
                        // An empty label with no listener replaces the ask button on the
                        // announcement page.
                        setRightButtonShow("",null);
                        break;
                    case 1:
                        announcementTab.setTextColor(normalColor);
                        adviceTab.setTextColor(selectedColor);
                        showAskButton();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Tab taps set the right button directly as well as changing page. This keeps the button
        // right when the tapped tab's page is already showing, since no page change is reported
        // then.
        switch (v.getId()) {
            case R.id.id_announcement:
                Analytics.onEvent("1107");
                setCurrentPage(0);
                setRightButtonShow("", null);
                break;
            case R.id.id_advice:
                Analytics.onEvent("1112");
                setCurrentPage(1);
                showAskButton();
                break;
            default:
                break;
        }
    }

    private void setCurrentPage(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Shared by the tab tap and the page-select callback, so both set the same label and action.
     */
    final void showAskButton(){
        setRightButtonShow("提问", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PublicityPlatformActivity.this, PublishAdviceActivity.class));
            }
        });
    }
}
