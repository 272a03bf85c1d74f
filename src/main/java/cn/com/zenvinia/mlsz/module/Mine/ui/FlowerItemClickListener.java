/*
 * Callback that receives the flower record a user tapped.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import cn.com.zenvinia.mlsz.protocol.CloudMine$MyFlowerDataAns;

public interface FlowerItemClickListener {
    void onItemClick(CloudMine$MyFlowerDataAns ans);
}
