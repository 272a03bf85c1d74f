/*
 * Compares through a chain of comparators and returns the first nonzero result; equal by all, or
 * an empty chain, gives zero.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.util.Comparator;

final class ChainComparator implements Comparator {
	final Comparator[] comparators;

	ChainComparator(Comparator[] comparators) {
		this.comparators = comparators;
	}

	public final int compare(Object x0, Object x1) {
		int result = 0;
		for (Comparator comparator: comparators) {
			result = comparator.compare(x0, x1);
			if (result != 0) {
				return result;
			}
		}
		return result;
	}	
}
