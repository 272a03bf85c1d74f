/*
 * Stand-in for the SlidingMenu fork's SlidingActivityHelper (not served by any registry), written
 * from its caller SlidingFragmentActivity: builds the SlidingMenu, takes the activity's content
 * and behind views, and puts the menu into the window in onPostCreate.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingActivityHelper {
    static final String KEY_OPEN = "SlidingActivityHelper.open";

    private final Activity activity;
    /** The menu; set in onCreate. */
    public SlidingMenu menu;
    private View viewAbove;
    private View viewBehind;

    public SlidingActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        menu = new SlidingMenu(activity);
    }

    public void onPostCreate(Bundle savedInstanceState) {
        if (viewBehind == null || viewAbove == null) {
            throw new IllegalStateException("Both setBehindContentView must be called "
                    + "in onCreate in addition to setContentView.");
        }
        menu.attachToActivity(activity, SlidingMenu.SLIDING_CONTENT);
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_OPEN)) {
            menu.showMenu(false);
        }
    }

    public View findViewById(int id) {
        return menu != null ? menu.findViewById(id) : null;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_OPEN, menu.isMenuShowing());
    }

    /** Records the content view that the activity has set. */
    public void registerAboveContentView(View view) {
        viewAbove = view;
    }

    public void setBehindContentView(View view) {
        viewBehind = view;
        menu.setMenu(view);
    }

    /** Back closes an open menu; returns whether the key was used. */
    public boolean onKeyUp(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK && menu.isMenuShowing()) {
            menu.showContent(true);
            return true;
        }
        return false;
    }
}
