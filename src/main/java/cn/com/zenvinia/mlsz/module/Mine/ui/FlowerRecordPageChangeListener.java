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

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    /**
     * Moves the indicator along with the swipe and cross-fades the two tab colors.
     */
    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        // Offset in pixels. With tabWidth 200 on page 0, half swiped (f 0.5) gives 100. Page 1
        // fully shown gives 200.
        float f2 = ((float) (this.activity.cursorWidth * i)) + (((float) this.activity.cursorWidth) * f);
        this.activity.cursorView.setTranslationX(f2);
        // Both tabs use the same offset, with the two colors in swapped order.
        int blendColor = ColorUtils.blendColor(this.activity.selectedColor, this.activity.normalColor, (int) f2, this.activity.cursorWidth);
        int blendColor2 = ColorUtils.blendColor(this.activity.normalColor, this.activity.selectedColor, (int) f2, this.activity.cursorWidth);
        this.activity.ongoingView.setTextColor(blendColor);
        this.activity.finishedView.setTextColor(blendColor2);
    }

    @Override
    public final void onPageSelected(int i) {
    }
}
