/*
 * Holds the full generic type BaseResultBean<CloudShopmall$ExchangeInfoAns>, so fastjson can turn
 * an exchange-record reply body into that typed wrapper when ShopmallApi.handleResult handles code
 * 704.
 */
package cn.com.zenvinia.mlsz.module.shopmall.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$ExchangeInfoAns;

import com.alibaba.fastjson.TypeReference;

/**
 * 描述：兑换商品信息响应类型
 */

final class ExchangeInfoParser extends TypeReference<BaseResultBean<CloudShopmall$ExchangeInfoAns>> {
    final ShopmallApi manager;

    ExchangeInfoParser(ShopmallApi manager) {
        this.manager = manager;
    }
}
