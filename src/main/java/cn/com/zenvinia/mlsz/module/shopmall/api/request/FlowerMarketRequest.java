/*
 * Builds the goods-list request. page_flag, rows and banner_rows are set on
 * CloudShopmall$FlowerMarketReq, then copied into params by addParams. Setters must run first or
 * the params would miss them. ShopmallApi passes banner_rows as "5".
 */
package cn.com.zenvinia.mlsz.module.shopmall.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$FlowerMarketReq;

/**
 * 描述：商品列表请求
 */
public final class FlowerMarketRequest extends TaskRequest {

    public FlowerMarketRequest(String page_flag, String rows, String banner_rows) {
        CloudShopmall$FlowerMarketReq req = new CloudShopmall$FlowerMarketReq();
        req.setPage_flag(page_flag);
        req.setRows(rows);
        req.setBanner_rows(banner_rows);
        useCache = true;
        req.addParams(params);
    }

}
