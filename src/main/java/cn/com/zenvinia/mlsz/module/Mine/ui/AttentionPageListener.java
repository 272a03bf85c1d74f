/*
 * Moves the tab cursor and cross-fades the two tab title colors while the user swipes between the
 * pages of a MyAttentionActivity. It reads the cursor width, the colors and the views from that
 * activity's fields and writes the results straight back to them.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import cn.com.zenvinia.library.utils.ColorUtils;
import cn.com.zenvinia.library.widgets.ViewPager.OnPageChangeListener;

final class AttentionPageListener implements OnPageChangeListener {

    final MyAttentionActivity activity;

    AttentionPageListener(MyAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float offset) {
        // The distance is cursorWidth * (position + offset). For example, with cursorWidth 200,
        // position 0 and offset 0.5, the cursor shifts 100 px.
        float distance = activity.cursorWidth * position + activity
                .cursorWidth * offset;
        activity.cursor.setTranslationX(distance);

        // The two blends pass the color pair in swapped order with the same distance and width, so
        // the two tabs get mirrored colors as the cursor moves.
        int ongoingColor = ColorUtils.blendColor(activity.colorNormal,
                activity.colorSelected, (int) distance, activity.cursorWidth);

        int finishedColor = ColorUtils.blendColor(activity.colorSelected,
                activity.colorNormal, (int) distance, activity.cursorWidth);

        activity.ongoingTab.setTextColor(ongoingColor);
        activity.finishedTab.setTextColor(finishedColor);
    }

    @Override
    public final void onPageSelected(int position) {

    }
}
