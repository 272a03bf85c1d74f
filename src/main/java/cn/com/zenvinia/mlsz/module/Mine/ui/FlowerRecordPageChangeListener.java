/*
 * Moves the tab cursor and recolours the two tab labels of MyFlowerRecordActivity as its pager
 * scrolls. The cursor width, both colours and the views are all read from the activity.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.support.v4.view.ViewPager;

import cn.com.zenvinia.library.utils.ColorUtils;
import cn.jiajixin.nuwa.Hack;

final class FlowerRecordPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyFlowerRecordActivity activity;

    FlowerRecordPageChangeListener(MyFlowerRecordActivity myFlowerRecordActivity) {
        this.activity = myFlowerRecordActivity;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Scroll state and page selection are ignored; all the work happens in onPageScrolled.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Offset in pixels. With tabWidth 200 on page 0, half swiped (positionOffset 0.5) gives 100. Page 1
        // fully shown gives 200.
        float offset = this.activity.cursorWidth * position + this.activity.cursorWidth * positionOffset;
        this.activity.cursorView.setTranslationX(offset);
        // Both blends take the same offset, truncated to an int, and the same width, with the
        // colour pair swapped, so ongoingView and finishedView get mirrored blends.
        int ongoingColor = ColorUtils.blendColor(this.activity.selectedColor, this.activity.normalColor, (int) offset, this.activity.cursorWidth);
        int finishedColor = ColorUtils.blendColor(this.activity.normalColor, this.activity.selectedColor, (int) offset, this.activity.cursorWidth);
        this.activity.ongoingView.setTextColor(ongoingColor);
        this.activity.finishedView.setTextColor(finishedColor);
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
