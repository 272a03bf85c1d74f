package cn.com.zenvinia.mlsz.module.Mine.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMine$UserDataAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Generic type for code 403, the gender reply carrying CloudMine$UserDataAns.
 */
final class GenderResultType extends TypeReference<BaseResultBean<CloudMine$UserDataAns>> {
}
