package cn.com.zenvinia.mlsz.module.Disclose.ui;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ExplodeInfo;

/**
 * Receives the CloudDisclose$ExplodeInfo of a tapped nearby row. The adapter calls it only when it is set.
 */
public interface NearbyItemCallback {
	void onItemClick(CloudDisclose$ExplodeInfo info);
}
