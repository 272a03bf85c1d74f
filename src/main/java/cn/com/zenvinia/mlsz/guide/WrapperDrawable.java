/*
 * Drawable that forwards drawing, sizing, padding, state, level, bounds and visibility to a single
 * inner drawable held in a WrapperState. It relays the inner drawable's invalidate and schedule
 * callbacks as its own so the host view redraws. Alpha and color filter are kept on the wrapper
 * and dither on the state, and each change is pushed to a mutated inner drawable. A subclass must
 * assign state before any method runs, since each dereferences it. With no inner drawable, the
 * wrapper reports translucent opacity, intrinsic size -1 and minimum size 0.
 */
package cn.com.zenvinia.mlsz.guide;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import cn.jiajixin.nuwa.Hack;

public class WrapperDrawable extends Drawable implements Drawable.Callback{
    /**
     * Assigned by the subclass constructor; every override reads the inner drawable from it.
     */
    WrapperState state;
    ColorFilter colorFilter;
    int alpha = 255;
    private boolean mutated;

    public WrapperDrawable() {
        // Nuwa hotfix reference
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // The inner drawable has this wrapper as its callback, so its requests are re-issued
        // against the wrapper's own callback, usually the host view.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    public void draw(Canvas canvas) {
        if (state.drawable != null) {
            state.drawable.draw(canvas);
        }
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | state.changingConfigurations
                | state.drawableConfigurations;
    }

    @Override
    public boolean getPadding(Rect padding) {
        return state.drawable != null ? state.drawable.getPadding(padding)
                : super.getPadding(padding);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (state.drawable != null) state.drawable.setVisible(visible, restart);
        return changed;
    }

    @Override
    public void setAlpha(int alpha) {
        // Only a real change touches the inner drawable. It is mutated first so the new value does
        // not reach drawables sharing its constant state.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            if (state.drawable != null) state.drawable.mutate().setAlpha(alpha);
        }
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (colorFilter != cf) {
            colorFilter = cf;
            if (state.drawable != null) state.drawable.mutate().setColorFilter(cf);
        }
    }

    @Override
    public void setDither(boolean dither) {
        if (state.dither != dither) {
            state.dither = dither;
            if (state.drawable != null) state.drawable.mutate().setDither(dither);
        }
    }

    @Override
    public int getOpacity() {
        return state.drawable != null ? state.drawable.getOpacity() : PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        return state.drawable != null && state.drawable.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return this.state.drawable != null && this.state.drawable.setState(state);
    }

    @Override
    protected boolean onLevelChange(int level) {
        return state.drawable != null && state.drawable.setLevel(level);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (state.drawable != null) state.drawable.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return state.drawable != null ? state.drawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return state.drawable != null ? state.drawable.getIntrinsicHeight() : -1;
    }

    @Override
    public int getMinimumWidth() {
        return state.drawable != null ? state.drawable.getMinimumWidth() : 0;
    }

    @Override
    public int getMinimumHeight() {
        return state.drawable != null ? state.drawable.getMinimumHeight() : 0;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public ConstantState getConstantState() {
        WrapperState wrapperState = state;
        if (wrapperState.drawable != null
                && wrapperState.drawable.getConstantState() == null) {
            return null;
        }
        // Refreshes the stored mask so clones report this instance's configurations.
        state.changingConfigurations = getChangingConfigurations();
        return state;
    }

    @Override
    public Drawable mutate() {
        // super.mutate returns this per the Drawable contract. The flag makes the mutation happen
        // once: it mutates the inner drawable and marks the state as mutated.
        if (!mutated && super.mutate() == this) {
            WrapperState wrapperState = state;
            if (wrapperState.drawable != null) wrapperState.drawable.mutate();
            wrapperState.mutated = true;
            mutated = true;
        }
        return this;
    }
}
