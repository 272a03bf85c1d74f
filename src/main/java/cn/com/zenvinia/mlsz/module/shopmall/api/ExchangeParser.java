/*
 * Holds the generic type BaseResultBean<CloudShopmall$ExchangeAns>, so fastjson can parse the body
 * of an exchange reply when ShopmallApi.handleResult reaches its 703 case.
 */
package cn.com.zenvinia.mlsz.module.shopmall.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$ExchangeAns;

import com.alibaba.fastjson.TypeReference;

/**
 * 描述：商品兑换响应类型
 */

final class ExchangeParser extends TypeReference<BaseResultBean<CloudShopmall$ExchangeAns>> {
    final ShopmallApi manager;

    ExchangeParser(ShopmallApi manager) {
        this.manager = manager;
    }
}
