/*
 * Keeps the main tab bar in step with the view pager. On every scroll it moves the tab cursor,
 * cross-fades the alpha of neighbouring tabs, and slides the disclose button so it is fully shown
 * only at page 1. It also refreshes the network tip and posts an EmptyHolder event. It relies on
 * selectedTab and lastTab having been set by GlobalLayoutListener.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import cn.com.zenvinia.mlsz.event.EmptyHolder;
import cn.jiajixin.nuwa.Hack;

final class PageTabListener implements cn.com.zenvinia.library.widgets.ViewPager.OnPageChangeListener {

    final MainActivity activity;

    PageTabListener(MainActivity activityparam) {
        this.activity = activityparam;
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset) {
        //父控件不要拦截ViewPager的滑动事件
        activity.viewPager.getParent().requestDisallowInterceptTouchEvent(true);
        // Cursor x in pixels is the page index plus the scroll fraction, times one tab width; for
        // example, width 270, position 1 and offset 0.5 give 405.
        float aFloat = (position * activity.selectedTab) + (activity.selectedTab * positionOffset);
        float one = 1 * activity.selectedTab;
        float two = 2 * activity.selectedTab;
        float three = 3 * activity.selectedTab;
        float four = 4 * activity.selectedTab;

        float alpha1 = 0.5f;
        float alpha2 = 0.5f;
        float alpha3 = 0.5f;
        // These defaults apply only when no branch matches, which happens at page 3, where the
        // fourth tab is fully opaque.
        float alpha4 = 1f;

        // Each branch covers one tab-width span of aFloat: the second covers pages 0 to 1, the
        // third 1 to 2 and the fourth 2 to 3. The first applies only when aFloat is below 0.
        if (aFloat + activity.selectedTab < one) {
            alpha1 = 1;
            alpha2 = 0.5f;
            alpha3 = 0.5f;
            alpha4 = 0.5f;
        } else if (aFloat + activity.selectedTab >= one && aFloat + activity.selectedTab < two) {
            // Linear cross-fade between the two neighbouring tabs; for example, offset 0.3 from
            // page 0 gives alpha1 0.7 and alpha2 0.3, which the clamp below raises to 0.5.
            alpha1 = 1 - ((aFloat + activity.selectedTab - one) / activity.selectedTab);
            alpha2 = 0 + ((aFloat + activity.selectedTab - one) / activity.selectedTab);
            alpha3 = 0.5f;
            alpha4 = 0.5f;
            // Between pages 0 and 1 the button rises from lastTab to 0; for example, offset 0.25
            // puts it at 0.75 times lastTab.
            activity.discloseButton.setTranslationY(((1 - position)*activity.lastTab - activity.lastTab * positionOffset));
        } else if (aFloat + activity.selectedTab >= two && aFloat + activity.selectedTab < three) {
            alpha2 = 1 - ((aFloat + activity.selectedTab - two)/activity.selectedTab);
            alpha3 = 0 + ((aFloat + activity.selectedTab - two)/activity.selectedTab);
            alpha4 = 0.5f;
            alpha1 = 0.5f;
            // Past page 1 the button sinks again, reaching lastTab at page 2 and twice lastTab at
            // page 3.
            activity.discloseButton.setTranslationY(((position-1)*activity.lastTab + activity.lastTab*positionOffset));
        } else if (aFloat + activity.selectedTab >= three && aFloat + activity.selectedTab < four) {
            activity.discloseButton.setTranslationY(((position-1)*activity.lastTab + activity.lastTab*positionOffset));
            alpha3 = 1 - ((aFloat + activity.selectedTab - three)/activity.selectedTab);
            alpha4 = 0 + ((aFloat + activity.selectedTab - three)/activity.selectedTab);
            alpha1 = 0.5f;
            alpha2 = 0.5f;
        }
        // The clamp keeps every tab at least half visible.
        alpha1 = alpha1 < 0.5f ? 0.5f : alpha1;
        alpha2 = alpha2 < 0.5f ? 0.5f : alpha2;
        alpha3 = alpha3 < 0.5f ? 0.5f : alpha3;
        alpha4 = alpha4 < 0.5f ? 0.5f : alpha4;

        activity.tabViews.get(0).setAlpha(alpha1);
        activity.tabViews.get(1).setAlpha(alpha2);
        activity.tabViews.get(2).setAlpha(alpha3);
        activity.tabViews.get(3).setAlpha(alpha4);
        activity.tabCursor.setTranslationX(aFloat);
        //检测网络至UI
        activity.checkNetWorkTip();
        org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyHolder());
    }

    @Override
    public void onPageSelected(int position) {
        // The disclose guide is shown only on page 1, and only when guideShown is true.
        if (position == 1) {
            if (activity.guideShown) {
                activity.showDiscloseGuide();
            }
        }
        // Snaps the button to its final position after a selection: fully shown on page 1, pushed
        // down by lastTab everywhere else.
        if (position == 1) {
            activity.discloseButton.setTranslationY(0);
        } else {
            activity.discloseButton.setTranslationY(activity.lastTab);
        }
    }
}
