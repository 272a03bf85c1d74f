package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's UiSettings (outside code that no registry serves): keeps the
 * switches it is given; the stand-in map draws no widgets.
 */
public final class UiSettings {
    private boolean compassEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }
}
