/*
 * Null-safe front for a UiSettingsBase: each setter forwards its value while settings are present,
 * and each getter returns the settings' value or false. After release drops the reference, setters
 * do nothing and every getter reports false, so a false result cannot tell a disabled feature from
 * a released wrapper.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import cn.jiajixin.nuwa.Hack;

public class UiSettingsWrapper {
    private UiSettingsBase uiSettings = null;

    /**
     * The given settings object is held until release; a null argument makes the wrapper act as
     * already released.
     */
    public UiSettingsWrapper(UiSettingsBase uiSettings) {
        this.uiSettings = uiSettings;
        // links the class to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Calls reset on the settings; does nothing after release.
     */
    public void refresh() {
        if (this.uiSettings != null) {
            this.uiSettings.reset();
        }
    }

    public void release() {
        if (this.uiSettings != null) {
            this.uiSettings = null;
        }
    }

    public void setCompassEnabled(boolean enabled) {
        if (this.uiSettings != null) {
            this.uiSettings.setCompassEnabled(enabled);
        }
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        if (this.uiSettings != null) {
            this.uiSettings.setZoomGesturesEnabled(enabled);
        }
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        if (this.uiSettings != null) {
            this.uiSettings.setScrollGesturesEnabled(enabled);
        }
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        if (this.uiSettings != null) {
            this.uiSettings.setRotateGesturesEnabled(enabled);
        }
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        if (this.uiSettings != null) {
            this.uiSettings.setTiltGesturesEnabled(enabled);
        }
    }

    public void setScaleControlsEnabled(boolean enabled) {
        if (this.uiSettings != null) {
            this.uiSettings.setScaleControlsEnabled(enabled);
        }
    }

    public void setZoomControlsEnabled(boolean enabled) {
        if (this.uiSettings != null) {
            this.uiSettings.setZoomControlsEnabled(enabled);
        }
    }

    public void setLogoEnabled(boolean enabled) {
        if (this.uiSettings != null) {
            this.uiSettings.setLogoEnabled(enabled);
        }
    }

    public boolean isZoomGesturesEnabled() {
        if (this.uiSettings != null) {
            return this.uiSettings.isZoomGesturesEnabled();
        }
        return false;
    }

    public boolean isScrollGesturesEnabled() {
        if (this.uiSettings != null) {
            return this.uiSettings.isScrollGesturesEnabled();
        }
        return false;
    }

    public boolean isRotateGesturesEnabled() {
        if (this.uiSettings != null) {
            return this.uiSettings.isRotateGesturesEnabled();
        }
        return false;
    }

    public boolean isTiltGesturesEnabled() {
        if (this.uiSettings != null) {
            return this.uiSettings.isTiltGesturesEnabled();
        }
        return false;
    }

    public boolean isScaleControlsEnabled() {
        if (this.uiSettings != null) {
            return this.uiSettings.isScaleControlsEnabled();
        }
        return false;
    }

    public boolean isZoomControlsEnabled() {
        if (this.uiSettings != null) {
            return this.uiSettings.isZoomControlsEnabled();
        }
        return false;
    }

    public boolean isLogoEnabled() {
        if (this.uiSettings != null) {
            return this.uiSettings.isLogoEnabled();
        }
        return false;
    }

    /**
     * Traffic can be set here, but this wrapper has no matching getter.
     */
    public void setTrafficEnabled(boolean enabled) {
        if (this.uiSettings != null) {
            this.uiSettings.setTrafficEnabled(enabled);
        }
    }

    /**
     * The position reaches the settings' setMode unchanged.
     */
    public void setLogoPosition(int position) {
        if (this.uiSettings != null) {
            this.uiSettings.setMode(position);
        }
    }
}
