package com.tencent.tencentmap.mapsdk.maps.engine;

public class PointD {

    public double x;

    public double y;

    public PointD() {
    }

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void set(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Compares doubles exactly, so a point holding NaN never equals itself.
     */
    public boolean equals(Object o) {
        if (o instanceof PointD) {
            PointD other = (PointD) o;
            return this.x == other.x && this.y == other.y;
        } else {
            return false;
        }
    }

    public String toString() {
        return x + "," + y;
    }
}
