package cn.com.zenvinia.library.clustering;

/**
 * Marks a receiver of taps on a single item's info window. The screens that register one show
 * no info windows, so no callback is declared.
 */
public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
}
