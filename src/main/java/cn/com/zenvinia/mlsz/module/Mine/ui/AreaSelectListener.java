/*
 * Callback through which the id of a chosen area is reported.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

/**
 * 选择区域接口
 */
public interface AreaSelectListener {
    void onAreaSelected(String areaId);
}
