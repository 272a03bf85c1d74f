package cn.com.zenvinia.mlsz.module.Disclose.ui;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose.ExplodeInfo;

/**
 * Receives the ExplodeInfo of a tapped nearby row. The adapter calls it only when it is set.
 */
public interface NearbyItemCallback {
	void onItemClick(ExplodeInfo info);
}
