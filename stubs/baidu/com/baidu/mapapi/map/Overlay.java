package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's Overlay (outside code that no registry serves): an overlay kept
 * on a map, with the options it was made from.
 */
public final class Overlay {
    private final BaiduMap map;
    private final OverlayOptions options;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public OverlayOptions getOptions() {
        return options;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
