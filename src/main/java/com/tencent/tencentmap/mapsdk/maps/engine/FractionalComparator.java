/*
 * Orders fractional items by ascending fraction, using Float.compareTo, so NaN sorts last and -0.0
 * sorts before 0.0.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.util.Comparator;

final class FractionalComparator implements Comparator {

    FractionalComparator() {
    }

    public final int compare(Object x0, Object x1) {
        return compareItems((FractionalItem) x0, (FractionalItem) x1);
    }

    public final int compareItems(FractionalItem<?> left, FractionalItem<?> right) {
        return Float.valueOf(left.getFraction()).compareTo(right.getFraction());
    }
}
