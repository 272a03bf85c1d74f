/*
 * Thin facade over a MapController that forwards zoom, rotation, center, scale and skew queries,
 * point formatting, gesture listener registration, readiness and enabling to it.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

public class MapStateProxy {

    /**
     * Static, so a value set through setLevel is shared by every proxy.
     */
    private static int sLevel = 1;
    private MapController mController;

    public static void setLevel(int level) {
        sLevel = level;
    }

    public MapStateProxy(MapController controller) {
        mController = controller;
    }

    public int getZoom() {
        // Each getter reads through the controller on every call; nothing is cached here.
        return mController.getMapParams().getZoomLevel();
    }

    public int getRotation() {
        return mController.getMapParams().getRotation();
    }

    public GeoPoint getCenter() {
        return mController.getCamera().getCenter();
    }

    public String formatPoint(GeoPoint geoPoint) {
        return mController.formatPoint(geoPoint);
    }

    public void addListener(MapGestureListener mapGestureListener) {
        // Listeners are registered on the controller's gesture dispatcher, so removal must go
        // through the same dispatcher.
        mController.getGestureDispatcher().addListener(mapGestureListener);
    }

    public void removeListener(MapGestureListener mapGestureListener) {
        mController.getGestureDispatcher().removeListener(mapGestureListener);
    }

    public boolean isReady() {
        return mController.isReady();
    }

    public void setEnabled(boolean enabled) {
        mController.setEnabled(enabled);
    }

    public int getScale() {
        return mController.getCamera().getScale();
    }

    public float getSkew() {
        return mController.getCamera().getSkew();
    }
}
