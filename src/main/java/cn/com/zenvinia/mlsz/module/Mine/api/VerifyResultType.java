package cn.com.zenvinia.mlsz.module.Mine.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMine$UserDataAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Keeps the generic type so code 409 parses data as CloudMine$UserDataAns.
 */
final class VerifyResultType extends TypeReference<BaseResultBean<CloudMine$UserDataAns>> {
}
