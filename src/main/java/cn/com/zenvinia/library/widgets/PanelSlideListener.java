package cn.com.zenvinia.library.widgets;

import android.support.v4.widget.SlidingPaneLayout;

/**
 * Listener of a SlidingPaneLayout2 (the swipe-back layer); the same callbacks as the support
 * SlidingPaneLayout's.
 */
public interface PanelSlideListener extends SlidingPaneLayout.PanelSlideListener {
}
