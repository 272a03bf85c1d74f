/*
 * Mutable pair of double coordinates with value equality and text output.
 */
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

    public boolean equals(Object o) {
        if (o instanceof PointD) {
            PointD other = (PointD) o;
            // Uses ==, so a NaN coordinate never equals itself while -0.0 equals 0.0.
            return this.x == other.x && this.y == other.y;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Adding 0.0 maps -0.0 to 0.0, which equals() treats as the same value.
        long bx = Double.doubleToLongBits(x + 0.0);
        long by = Double.doubleToLongBits(y + 0.0);
        // Folds each 64-bit pattern to 32 bits and combines them with the usual multiplier 31.
        int h = (int) (bx ^ (bx >>> 32));
        return 31 * h + (int) (by ^ (by >>> 32));
    }

    public String toString() {
        // e.g. (1.5, 2) prints as "1.5,2.0".
        return x + "," + y;
    }
}
