package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent map SDK's Polyline (outside code that no registry serves): a line kept
 * on a map, with the points and style it was made from. remove() takes it off its map.
 */
public final class Polyline {

    /** What a line tells the map that holds it. */
    public interface Owner {
        void onPolylineRemoved(Polyline polyline);

        void onPolylineChanged(Polyline polyline);
    }

    private final PolylineOptions options;
    private final List<LatLng> points;
    private final Owner owner;
    private boolean visible = true;
    private boolean removed;

    public Polyline(PolylineOptions options, Owner owner) {
        this.options = options;
        this.points = new ArrayList<>(options.getPoints());
        this.owner = owner;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return options.getColor();
    }

    public float getWidth() {
        return options.getWidth();
    }

    public boolean isArrow() {
        return options.isArrow();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!removed && owner != null) {
            owner.onPolylineChanged(this);
        }
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            if (owner != null) {
                owner.onPolylineRemoved(this);
            }
        }
    }
}
