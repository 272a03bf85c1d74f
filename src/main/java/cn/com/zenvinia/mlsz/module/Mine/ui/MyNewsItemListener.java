/*
 * Callback that receives the MyNewsBean of a tapped news row.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import cn.com.zenvinia.mlsz.module.Mine.model.MyNewsBean;

public interface MyNewsItemListener {
    void onItemClick(MyNewsBean myNewsBean);
}
