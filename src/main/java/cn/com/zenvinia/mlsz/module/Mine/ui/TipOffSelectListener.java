/*
 * Callback that receives the tip-off item a user picked from a list.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import cn.com.zenvinia.mlsz.protocol.CloudMine$TipOffInfo;

/**
 * 爆料选中监听器
 */
public interface TipOffSelectListener {
    public void onInfoSelected(CloudMine$TipOffInfo info);
}
