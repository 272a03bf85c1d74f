/*
 * Constant state for XfermodeDrawable that adds the Xfermode to the wrapper state. Drawables
 * created from it carry the same mode and a cloned inner drawable.
 */
package cn.com.zenvinia.mlsz.guide;

import android.content.res.Resources;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;

import cn.jiajixin.nuwa.Hack;

final class XfermodeState extends WrapperState {
    Xfermode xfermode;

    XfermodeState(XfermodeState orig, WrapperDrawable owner, Resources res) {
        super(orig, owner, res);

        if (orig != null) xfermode = orig.xfermode;
        // Nuwa hotfix reference
        Class<Hack> hack = Hack.class;
    }

    @Override
    public final Drawable newDrawable() {
        // Passes null resources, which the inner clone then receives through newDrawable(res).
        return new XfermodeDrawable(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return new XfermodeDrawable(this, res);
    }
}
