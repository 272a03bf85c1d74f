/*
 * Runs on the first layout of the tab bar. It sizes the tab cursor to a quarter of the bar's
 * width, places it under the current page, and computes how far the disclose button must slide
 * down to leave the screen. PageTabListener later reads these values from MainActivity.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.jiajixin.nuwa.Hack;

final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final MainActivity activity;

    GlobalLayoutListener(MainActivity activityparam) {
        this.activity = activityparam;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first means this work runs only on the first layout pass.
        activity.tabLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.defaultTab = activity.tabLayout.getWidth();
        // Four tabs share the width; for example, a 1080 px bar gives a 270 px cursor.
        activity.selectedTab = activity.defaultTab/4;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.tabCursor.getLayoutParams();
        params.width = activity.selectedTab;
        activity.tabCursor.setLayoutParams(params);

        Log.d(MainActivity.TAG,"ITEM_OFFSET = "+activity.selectedTab);
        float translation = activity.viewPager.getCurrentItem() * activity.selectedTab;
        activity.tabCursor.setTranslationX(translation);
        int[] xy = new int[2];
        activity.discloseButton.getLocationOnScreen(xy);
        // Distance from the button's top to the screen bottom; translating the button by this
        // amount pushes it off-screen on every page except page 1.
        activity.lastTab = DisplayUtil.getScreenHeight() - xy[1];
        activity.discloseButton.setTranslationY(activity.lastTab);
        if (activity.viewPager.getCurrentItem() == 1) {
            activity.discloseButton.setTranslationY(0);
        }
        // Keeps up to four pages on each side alive, so all four tabs stay loaded.
        activity.viewPager.setOffscreenPageLimit(4);
    }
}
