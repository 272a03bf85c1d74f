/*
 * Drawable that lays out a list of photo drawables inside its own bounds as one cluster icon. It
 * assumes each photo has already been given bounds the same size as this drawable.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

/**
 * Draws up to four drawables tiled into one square icon.
 */
public final class StackedDrawable extends Drawable {
    private final List<Drawable> drawables;

    public StackedDrawable(List<Drawable> drawables) {
        this.drawables = drawables;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void draw(Canvas canvas) {
        // A single photo is drawn whole, with no clipping or scaling.
        if (this.drawables.size() == 1) {
            this.drawables.get(0).draw(canvas);
            return;
        }
        int width = getBounds().width();
        int height = getBounds().height();
        canvas.save();
        // The outer clip keeps every sub-drawing inside the square; the restore at the end undoes
        // it.
        canvas.clipRect(0, 0, width, height);

        if (this.drawables.size() == 2 || this.drawables.size() == 3) {
            canvas.save();
            canvas.clipRect(0, 0, width / 2, height);
            // With width 100 the clip keeps 0 to 50, and shifting by -25 puts the photo's middle
            // 50 pixels in the left half.
            canvas.translate(-width / 4, 0.0F);
            drawables.get(0).draw(canvas);
            canvas.restore();
        }

        if (this.drawables.size() == 2) {
            canvas.save();
            canvas.clipRect(width / 2, 0, width, height);
            // The same trick for the right half: with width 100 the shift of 25 shows the photo's
            // middle in 50 to 100.
            canvas.translate(width / 4, 0.0F);
            this.drawables.get(1).draw(canvas);
            canvas.restore();
        } else {
            canvas.save();
            // With three or more photos, half scale makes each one a quarter tile.
            // translate(width) in scaled units means width/2 on screen, so photo 1 goes top-right,
            // and the extra translate(height) puts photo 2 bottom-right.
            canvas.scale(1.0F / 2.0F, 1.0F / 2.0F);
            canvas.translate(width, 0.0F);
            this.drawables.get(1).draw(canvas);
            canvas.translate(0.0F, height);
            this.drawables.get(2).draw(canvas);
            canvas.restore();
        }

        // With four, photos 0 and 3 fill the left column at quarter size, top and bottom. Any
        // items past index 3 are not drawn.
        if (this.drawables.size() >= 4) {
            canvas.save();
            canvas.scale(1.0F / 2.0F, 1.0F / 2.0F);
            this.drawables.get(0).draw(canvas);
            canvas.translate(0.0F, height);
            this.drawables.get(3).draw(canvas);
            canvas.restore();
        }

        canvas.restore();
    }

    /**
     * Alpha and color filters are not applied to the stacked photos.
     */
    @Override
    public final void setAlpha(int alpha) {}

    @Override
    public final void setColorFilter(ColorFilter cf) {}

    @Override
    public final int getOpacity() {return 0;}
}
