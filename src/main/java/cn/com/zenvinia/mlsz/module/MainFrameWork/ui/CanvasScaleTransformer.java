/*
 * Shrinks the content canvas as the sliding menu opens, scaling around the point at the left edge
 * and vertical middle.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.graphics.Canvas;

import cn.jiajixin.nuwa.Hack;

final class CanvasScaleTransformer implements com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.CanvasTransformer {

    final MainActivity activity;

    CanvasScaleTransformer(MainActivity activityparam) {
        this.activity = activityparam;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void transformCanvas(Canvas canvas, float percentOpen) {
        // Scale falls linearly from 1 when closed to 0.75 when fully open; for example,
        // percentOpen 0.5 gives 0.875.
        float scale = (float) (1 - percentOpen * 0.25);
        canvas.scale(scale, scale, 0, canvas.getHeight() / 2);
    }

}
