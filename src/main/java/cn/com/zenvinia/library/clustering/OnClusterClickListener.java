package cn.com.zenvinia.library.clustering;

/**
 * A cluster marker was tapped; return true when the tap is handled.
 */
public interface OnClusterClickListener<T extends ClusterItem> {
	boolean onClusterClick(Cluster<T> cluster);
}
