package cn.com.zenvinia.library.clustering;

/**
 * Marks a receiver of taps on a cluster's info window. The screens that register one show no
 * info windows, so no callback is declared.
 */
public interface OnClusterInfoWindowClickListener<T extends ClusterItem> {
}
