/*
 * Orders sortable items by the area where each item's bounds overlap a fixed envelope, smaller
 * overlap first.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.util.Comparator;

final class EnvelopeComparator implements Comparator {
	final Envelope envelope;

	EnvelopeComparator(Envelope envelope) {
		this.envelope = envelope;
	}

	public final int compare(Object x0, Object x1) {
		return compareItems((SortableItem)x0, (SortableItem)x1);
	}
	
	public final int compareItems(SortableItem left, SortableItem right) {
		// Both intersections are recomputed on every comparison; the boxed Float comparison puts
		// NaN after all numbers.
		return Float.valueOf(left.getGeometry().getBounds().intersect(envelope).getArea())
				.compareTo(right.getGeometry().getBounds().intersect(envelope).getArea());
	}

}
