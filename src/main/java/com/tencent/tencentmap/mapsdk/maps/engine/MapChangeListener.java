/*
 * Callback that receives map state change events through a single method.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

public interface MapChangeListener {

    public void onStateChanged(MapStateEvent event);
}
