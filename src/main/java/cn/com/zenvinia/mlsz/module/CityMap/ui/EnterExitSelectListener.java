/*
 * Callback that receives the point bean of the enter/exit row the user clicked.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import cn.com.zenvinia.mlsz.protocol.CloudMap$EnterExitPointBean;

/**
 * 出入口选择接口
 *
 */
public interface EnterExitSelectListener {
  void onPointSelected(CloudMap$EnterExitPointBean bean);

}
