/*
 * Wrapper drawable that forces a chosen Xfermode onto the Paint of a bitmap, nine-patch or shape
 * drawable, reaching through nested WrapperDrawables to find it. wrap returns the input unchanged
 * when no such Paint exists, so callers can wrap without checking. The public path builds a fresh
 * XfermodeState and installs the inner drawable with the wrapper's current alpha, filter, state,
 * level and bounds. The package constructor rebuilds from an existing state when XfermodeState is
 * asked for a clone.
 */
package cn.com.zenvinia.mlsz.guide;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.ShapeDrawable;

import cn.jiajixin.nuwa.Hack;

public final class XfermodeDrawable extends WrapperDrawable {

    private XfermodeState state2;

    public static Drawable wrap(Drawable drawable, Xfermode xfermode) {
        if (drawable != null && supportsXfermode(drawable)) {
            return new XfermodeDrawable(drawable, xfermode);
        } else {
            return drawable;
        }
    }

    public static boolean supportsXfermode(Drawable drawable) {
        // A null drawable counts as supported; wrap still returns null for it through its own null
        // check.
        return drawable == null || findPaint(drawable) != null;
    }

    private static Paint findPaint(Drawable d) {
        // Returning null for an XfermodeDrawable makes supportsXfermode false for it, so an
        // already-wrapped drawable is passed through rather than wrapped again.
        if (d == null || d instanceof XfermodeDrawable) return null;

        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getPaint();
        } else if (d instanceof NinePatchDrawable) {
            return ((NinePatchDrawable)d).getPaint();
        } else if (d instanceof ShapeDrawable) {
            return ((ShapeDrawable)d).getPaint();
        } else if (d instanceof WrapperDrawable) {
            Drawable wrapped = ((WrapperDrawable) d).state.drawable;
            return findPaint(wrapped);
        } else {
            return null;
        }
    }

    private XfermodeDrawable(Drawable drawable, Xfermode xfermode) {
        if (!supportsXfermode(drawable)) {
            throw new RuntimeException("No xfermode support for "
                    + drawable.getClass().getSimpleName());
        }
        state2 = new XfermodeState(null, this, null);
        state2.xfermode = xfermode;
        WrapperState wrapperState = state2;
        // The state was just created empty, so this branch runs for any non-null drawable. The
        // inner drawable is mutated and then configured to match this wrapper.
        if (wrapperState.drawable != drawable) {
            if (wrapperState.drawable != null) {
                wrapperState.drawable.setCallback(null);
            }
            if (drawable != null) {
                drawable.setCallback(wrapperState.owner);
                drawable.mutate();
                drawable.setAlpha(wrapperState.owner.alpha);
                drawable.setVisible(wrapperState.owner.isVisible(), true);
                drawable.setDither(wrapperState.dither);
                drawable.setColorFilter(wrapperState.owner.colorFilter);
                drawable.setState(wrapperState.owner.getState());
                drawable.setLevel(wrapperState.owner.getLevel());
                drawable.setBounds(wrapperState.owner.getBounds());
            }
            wrapperState.drawable = drawable;
            wrapperState.drawableConfigurations
                    = drawable != null ? drawable.getChangingConfigurations() : 0;
        }
        state = state2;
        // Nuwa hotfix reference
        Class<Hack> hack = Hack.class;
    }

    @Override
    public final void draw(Canvas canvas) {
        // The xfermode is reapplied at every draw, so a clone whose inner drawable was rebuilt
        // from constant state also gets it. The setter is skipped when the Paint already holds the
        // same object.
        Paint paint = findPaint(state2.drawable);
        Xfermode xfermode = state2.xfermode;

        if (paint != null && paint.getXfermode() != xfermode) {
            paint.setXfermode(xfermode);
        }

        super.draw(canvas);
    }

    /**
     * Used by XfermodeState.newDrawable. The new state copies the xfermode and clones the inner
     * drawable, with this instance as its callback.
     */
    XfermodeDrawable(XfermodeState state, Resources res) {
        state2 = new XfermodeState(state, this, res);
        this.state = state2;
        // Nuwa hotfix reference
        Class<Hack> hack = Hack.class;
    }
}
