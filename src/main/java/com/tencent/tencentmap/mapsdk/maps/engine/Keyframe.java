/*
 * Base for one animation keyframe holding an optional interpolator; subclasses supply the value
 * and the copy that clone delegates to.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.view.animation.Interpolator;

public abstract class Keyframe implements Cloneable {

    private Interpolator mInterpolator = null;

    boolean mHasInterpolator = false;

    public Object clone() {
        return copy();
    }

    public abstract Object getValue();

    public Interpolator getInterpolator() {
        return mInterpolator;
    }

    public abstract Keyframe copy();
}
