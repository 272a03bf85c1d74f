/*
 * Moves the tab cursor along with the pager while it scrolls, and shifts the two tab labels'
 * colors between normal and selected.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import cn.com.zenvinia.library.utils.ColorUtils;

final class DiscloseTabPageChangeListener implements OnPageChangeListener {
    final MyDiscloseActivity activity;
    DiscloseTabPageChangeListener(MyDiscloseActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onPageScrolled does any work.
     */
    @Override public final void onPageScrollStateChanged(int arg0) {}

    @Override public final void onPageSelected(int position) {}

    @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The cursor follows the finger: with cursorWidth 200, position 0 and positionOffset 0.5,
        // the offset is 100 px.
        float offset = activity.cursorWidth * position + activity.cursorWidth * positionOffset;
        activity.cursor.setTranslationX(offset);
        int colorLeft = ColorUtils.blendColor(activity.colorNormal,
                activity.colorSelected, (int) offset,
                activity.cursorWidth);
        // Same inputs as the left tab but with the two colors swapped, so the right tab blends in
        // the opposite direction.
        int colorRight = ColorUtils.blendColor(activity.colorSelected,
                activity.colorNormal, (int) offset,
                activity.cursorWidth);
        activity.ongoingTab.setTextColor(colorLeft);
        activity.finishedTab.setTextColor(colorRight);
    }
}
