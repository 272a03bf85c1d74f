package cn.com.zenvinia.mlsz.module.Disclose.ui;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ExplodeInfo;

/**
 * Receives the CloudDisclose$ExplodeInfo of a tapped row in HotItemAdapter.
 */
public interface OnExplodeItemClickListener{

    public void onItemClick(CloudDisclose$ExplodeInfo info);
}
