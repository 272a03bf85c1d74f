/*
 * Scales the sliding menu's behind view as it opens, and logs each open fraction under
 * MainActivity's tag.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.graphics.Canvas;
import android.util.Log;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class BehindCanvasTransformer implements SlidingMenu.CanvasTransformer {
    final MainActivity activity;

    BehindCanvasTransformer(MainActivity act) {
        activity = act;
    }

    @Override
    public final void transformCanvas(Canvas canvas, float percentOpen) {
        Log.d(MainActivity.TAG, "Behind transformCanvas percentOpen " + percentOpen);
        // The factor grows linearly from 0.75 when closed to 1.0 when fully open, so percentOpen
        // 0.5 gives 0.875.
        final float factor = (float) (0.75 + percentOpen * 0.25);
        // The pivot x is minus half the canvas width (integer division), which lies to the left of
        // the canvas; the pivot y is its vertical centre.
        canvas.scale(factor, factor, -canvas.getWidth() / 2, canvas.getHeight() / 2);
    }
}
