/*
 * Constant state behind wrapper drawables, holding the inner drawable, configuration masks and
 * dither flag. Its copy constructor builds an independent state. It clones the inner drawable
 * through that drawable's own constant state and points the clone's callback at the new owner.
 */
package cn.com.zenvinia.mlsz.guide;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import cn.jiajixin.nuwa.Hack;

public abstract class WrapperState extends Drawable.ConstantState{
    final Resources resources;
    final WrapperDrawable owner;
    Drawable drawable;
    int changingConfigurations;
    int drawableConfigurations;

    boolean dither = true;
    boolean mutated;

    protected WrapperState(WrapperState orig, WrapperDrawable owner, Resources res) {
        this.owner = owner;
        resources = res;
        if (orig != null) {
            this.changingConfigurations = orig.changingConfigurations;
            this.drawableConfigurations = orig.drawableConfigurations;

            if (orig.drawable != null) {
                // Requires the original inner drawable to have a constant state.
                // WrapperDrawable.getConstantState returns null instead of a state when it lacks
                // one.
                drawable = orig.drawable.getConstantState().newDrawable(res);
                drawable.setCallback(owner);
            }

            dither = orig.dither;
            mutated = orig.mutated;
        }
        // Nuwa hotfix reference
        Class<Hack> hack = Hack.class;
    }

    @Override
    public int getChangingConfigurations() {
        // Combines the wrapper's own mask with the inner drawable's.
        return changingConfigurations | drawableConfigurations;
    }
}
