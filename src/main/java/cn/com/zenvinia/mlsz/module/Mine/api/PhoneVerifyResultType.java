package cn.com.zenvinia.mlsz.module.Mine.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMine$UserDataAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Generic type for code 411, the phone verification reply carrying CloudMine$UserDataAns.
 */
final class PhoneVerifyResultType extends TypeReference<BaseResultBean<CloudMine$UserDataAns>> {
}
