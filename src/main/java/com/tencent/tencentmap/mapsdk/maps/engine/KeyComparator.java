/*
 * Orders objects by the keys an extractor pulls from them; the keys must be Comparable, or the
 * cast throws ClassCastException.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.util.Comparator;

final class KeyComparator implements Comparator {
	final KeyExtractor keyExtractor;

	KeyComparator(KeyExtractor keyExtractor) {
		this.keyExtractor = keyExtractor;
	}
	@SuppressWarnings("unchecked")
	public final int compare(Object x0, Object x1) {
		return ((Comparable)keyExtractor.getKey(x0)).compareTo(keyExtractor.getKey(x1));
	}
}
