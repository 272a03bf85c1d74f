/*
 * Keeps the tab cursor and the two tab label colours in step with a ViewPager's scroll. It reads
 * the cursor width, colours and views from the owning activity; only onPageScrolled does any work.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.support.v4.view.ViewPager;

import cn.com.zenvinia.library.utils.ColorUtils;

final class CollectionPageChangeListener implements ViewPager.OnPageChangeListener {

    final MyActivitiesCollectionActivity activity;

    CollectionPageChangeListener(MyActivitiesCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

        // The offset is (position + positionOffset) * cursorWidth; e.g. width 200, page 0 at
        // offset 0.5 gives 100, and page 1 at rest gives 200.
        float position2 = position * activity.cursorWidth
                + positionOffset * activity.cursorWidth;
        activity.cursor.setTranslationX(position2);

        int colorFrom = ColorUtils.blendColor(activity.colorNormal,
                activity.colorSelected,
                (int) position2, activity.cursorWidth);
        // Same offset and width, with the two colours passed in swapped order, for the other tab.
        int colorTo = ColorUtils.blendColor(activity.colorSelected,
                activity.colorNormal,
                (int) position2, activity.cursorWidth);

        activity.collectedTab.setTextColor(colorFrom);
        activity.signedTab.setTextColor(colorTo);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
