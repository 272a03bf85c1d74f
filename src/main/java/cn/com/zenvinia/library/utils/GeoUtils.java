/*
 * Geographic helpers: great-circle distance by the spherical law of cosines, a positivity check on
 * a coordinate pair, and a fixed transform of a longitude/latitude pair.
 */
package cn.com.zenvinia.library.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class GeoUtils {

    static double pi = 3.14159265359;
    static double twoPi = 6.28318530712;
    static double degToRad = 0.01745329252;
    static double earthRadius = 6.3706935E6d;

    /**
     * 计算两点间的距离（球面余弦定理）
     *
     * @param geoLongitude1 A点经度
     * @param geoLatitude1  A点纬度
     * @param geoLongitude2 B点经度
     * @param geoLatitude2  B点纬度
     */
    public static double calcDistance(double geoLongitude1, double geoLatitude1, double geoLongitude2, double geoLatitude2) {
        double lng1 = degToRad * geoLongitude1;
        double lat1 = degToRad * geoLatitude1;
        double lng2 = degToRad * geoLongitude2;
        double lat2 = degToRad * geoLatitude2;

        double cosD = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lng1 - lng2);
        // Rounding can push the cosine slightly outside [-1, 1], where Math.acos returns NaN, so
        // it is clamped.
        if (cosD > 1) {
            cosD = 1;
        } else if (cosD < -1) {
            cosD = -1;
        }
        // The result is in the unit of earthRadius. Two points one degree apart on the equator
        // give 0.01745329252 rad times 6370693.5, about 111189.58, and Locale.ROOT below keeps the
        // dot that parseDouble needs.
        double dist = Math.acos(cosD) * earthRadius;
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return Double.parseDouble(df.format(dist));
    }

    public static boolean isInvalidCoord(double lng, double lat) {
        // Only pairs with both values strictly positive and not equal to Double.MIN_VALUE count as
        // valid. Zero, negative values and NaN all return true.
        if (lng > 0 && (lat > 0 & lng != Double.MIN_VALUE) && !(lat == Double.MIN_VALUE)) {
            return false;
        }
        return true;
    }

    public static double[] offsetCoordinate(double longitude, double latitude) {
        double[] res = new double[2];
        double x = longitude, y = latitude;
        // The point is taken to polar form and its radius and angle are nudged by small
        // input-dependent terms. It is then converted back and shifted by fixed offsets, with
        // res[0] holding the longitude and res[1] the latitude.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        res[0] = z * Math.cos(theta) + 0.0065;
        res[1] = z * Math.sin(theta) + 0.006;

        return res;
    }
}
