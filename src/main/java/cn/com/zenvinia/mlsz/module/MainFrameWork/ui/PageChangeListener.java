/*
 * Reacts to sliding-menu scrolling by logging the offsets and marking the weather view's menu as
 * closed. Unless the update dialog is already shown, it also refreshes the network tip and the
 * update check. Page selection is only logged.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.util.Log;

import cn.jiajixin.nuwa.Hack;

final class PageChangeListener implements com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnPageChangeListener {

    final MainActivity activity;

    PageChangeListener(MainActivity activityparam) {
        this.activity = activityparam;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d(MainActivity.TAG, "onPageScrolled " + position + " " + positionOffset + " " + positionOffsetPixels);
        // Counterpart of MenuOpenedListener: any scroll clears the open flag.
        activity.weatherView.setMenuOpened(false);
        if (!activity.updateDialogShown) {
            //检测网络至UI
            activity.checkNetWorkTip();
            //检查最新更新至UI
            activity.checkUpdateToUI();
        }
    }

    @Override
    public void onPageSelected(int position) {
        Log.d(MainActivity.TAG, "onPageSelected " + position);
    }
}
