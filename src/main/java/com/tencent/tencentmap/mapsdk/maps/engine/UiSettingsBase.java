package com.tencent.tencentmap.mapsdk.maps.engine;

import cn.jiajixin.nuwa.Hack;

/**
 * Engine-side contract for map UI toggles. Most settings come as a setter plus an is-getter pair.
 * Traffic and mode have setters only, so their state cannot be read back through this type.
 * The package-private constructor and methods keep subclasses inside this package.
 */
public abstract class UiSettingsBase {

    UiSettingsBase() {
        Class<Hack> hack = Hack.class;
    }

    /**
     * set a new ui mode to current mapview.
     * 
     * @param uiMode
     */
    abstract void setMode(int uiMode);

    /** set traffic enabled or not */
    abstract void setTrafficEnabled(boolean enable);

    /** set compass enabled or not */
    abstract void setCompassEnabled(boolean enable);

    /** check compass enabled or not */
    abstract boolean isCompassEnabled();

    /** set the scale controls' visibility. */
    abstract void setScaleControlsEnabled(boolean enable);

    /** check if the scale controls are visible or not */
    abstract boolean isScaleControlsEnabled();

    /** set the zoom controls' visibility. */
    abstract void setZoomControlsEnabled(boolean enable);

    /** check if the zoom controls are visible or not */
    abstract boolean isZoomControlsEnabled();

    /** set the scroll gestures' state */
    abstract void setScrollGesturesEnabled(boolean enable);

    /** check if the scroll gestures are enabled or not */
    abstract boolean isScrollGesturesEnabled();

    /** set the zoom gestures' state */
    abstract void setZoomGesturesEnabled(boolean enable);

    /** check if the zoom gestures are enabled or not */
    abstract boolean isZoomGesturesEnabled();

    /** set the tilt gestures' state */
    abstract void setTiltGesturesEnabled(boolean enable);

    /** check if the tilt gestures are enabled or not */
    abstract boolean isTiltGesturesEnabled();

    /** set the rotate gestures' state */
    abstract void setRotateGesturesEnabled(boolean enable);

    /** check if the rotate gestures are enabled or not */
    abstract boolean isRotateGesturesEnabled();

    /** set the logo visibility */
    abstract void setLogoEnabled(boolean enable);

    /** check if the logo is visible or not */
    abstract boolean isLogoEnabled();

    /** reset to the default settings. */
    abstract void reset();

}
