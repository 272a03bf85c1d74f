package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import cn.jiajixin.nuwa.Hack;

/**
 * Tells the weather view that the left menu is closed again.
 */
final class MenuClosedListener implements SlidingMenu.OnClosedListener {

    final MainActivity activity;

    MenuClosedListener(MainActivity activityparam) {
        this.activity = activityparam;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClosed() {
        activity.weatherView.setMenuOpened(false);
    }
}
