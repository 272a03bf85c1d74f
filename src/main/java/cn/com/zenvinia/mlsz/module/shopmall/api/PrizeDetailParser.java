/*
 * Holds the generic type BaseResultBean<CloudShopmall$PrizeDetailAns>, which
 * ShopmallApi.handleResult gives to fastjson to parse the prize-detail reply under code 702.
 */
package cn.com.zenvinia.mlsz.module.shopmall.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$PrizeDetailAns;

import com.alibaba.fastjson.TypeReference;

/**
 * 描述：奖品详细内容响应类型
 */

final class PrizeDetailParser extends TypeReference<BaseResultBean<CloudShopmall$PrizeDetailAns>> {
    final ShopmallApi manager;

    PrizeDetailParser(ShopmallApi manager) {
        this.manager = manager;
    }
}
