/*
 * Holds the generic type BaseResultBean<CloudShopmall$FlowerMarketAns>, which
 * ShopmallApi.handleResult passes to fastjson to parse the goods-list reply for code 701.
 */
package cn.com.zenvinia.mlsz.module.shopmall.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$FlowerMarketAns;

import com.alibaba.fastjson.TypeReference;

/**
 * 描述：商品列表响应类型
 */

final class FlowerMarketParser extends TypeReference<BaseResultBean<CloudShopmall$FlowerMarketAns>> {
    final ShopmallApi manager;

    FlowerMarketParser(ShopmallApi manager) {
        this.manager = manager;
    }
}
