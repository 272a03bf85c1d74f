package cn.com.zenvinia.mlsz.module.Mine.ui;

import cn.com.zenvinia.mlsz.protocol.CloudMine$TipOffInfo;

/**
 * Callbacks from TipOffAdapter2 rows: a tap on the row and a tap on its appraise control.
 */
public interface TipOffActionListener {
    void onItemClick(CloudMine$TipOffInfo data);
    void onAppraiseClick(CloudMine$TipOffInfo data);
}
