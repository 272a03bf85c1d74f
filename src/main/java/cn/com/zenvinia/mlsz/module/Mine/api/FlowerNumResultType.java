package cn.com.zenvinia.mlsz.module.Mine.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$GetFlowerNumAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Generic type for code 316, where data is a CloudShopmall$GetFlowerNumAns.
 */
final class FlowerNumResultType extends TypeReference<BaseResultBean<CloudShopmall$GetFlowerNumAns>> {
}
