/*
 * When the sliding menu finishes opening, tells the main activity's weather view that the menu is
 * open; PageChangeListener clears that flag again.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import cn.jiajixin.nuwa.Hack;

final class MenuOpenedListener implements com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenedListener {

    final MainActivity activity;

    MenuOpenedListener(MainActivity activityparam) {
        this.activity = activityparam;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onOpened() {
        activity.weatherView.setMenuOpened(true);
    }
}
