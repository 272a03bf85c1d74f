/*
 * Keeps GuideActivity's overlay controls in step with the pager by writing directly to its fields.
 * While dragging between the second-to-last and last pages it cross-fades the done button in and
 * the dot counter out, and on each settled page it updates the dot position and shows only the
 * arrows that lead somewhere.
 */
package cn.com.zenvinia.mlsz.module.Splash.ui;

import android.view.View;
import android.view.animation.Interpolator;

import cn.com.zenvinia.library.widgets.ViewPager.OnPageChangeListener;
import cn.jiajixin.nuwa.Hack;

// 页面滚动监听器
final class GuidePageChangeListener implements OnPageChangeListener {
    final int pageCount;
    final Interpolator interpolator;
    final GuideActivity activity;

    GuidePageChangeListener (GuideActivity realThis, final int lastIndex, final Interpolator animInterpolater) {
        this.activity = realThis;
        // The value passed in is the page count, 4 with the current images; the checks below treat
        // pageCount - 1 as the last index.
        this.pageCount = lastIndex;
        this.interpolator = animInterpolater;
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public final void onPageScrolled (int index, float offset) {
        // With 4 pages this is index 2: an offset of 1 gives progress 1, so the done button is
        // fully shown and the dots are hidden.
        if (index == this.pageCount - 2) {
            final float progress = this.interpolator.getInterpolation(offset);
            
            this.activity.doneButton.setAlpha(progress);
            
            this.activity.dotCounter.setAlpha(1f - progress);
        }
        else if (index == this.pageCount - 1) {
            this.activity.doneButton.setAlpha(1f);
            this.activity.dotCounter.setAlpha(0f);
        }
    }

    @Override
    public final void onPageSelected (int index) {
        if (index < this.pageCount)
            this.activity.dotCounter.setPosition(index, this.pageCount);

        if (index == 0) {
            this.activity.leftArrow.setVisibility(View.INVISIBLE);
            this.activity.rightArrow.setVisibility(View.VISIBLE);
        }
        else if (index == this.pageCount - 1) {
            this.activity.leftArrow.setVisibility(View.VISIBLE);
            this.activity.rightArrow.clearAnimation();
            this.activity.rightArrow.setVisibility(View.INVISIBLE);
        }
        else {
            // 普通页
            this.activity.leftArrow.setVisibility(View.VISIBLE);
            this.activity.rightArrow.setVisibility(View.VISIBLE);
        }
    }
}
