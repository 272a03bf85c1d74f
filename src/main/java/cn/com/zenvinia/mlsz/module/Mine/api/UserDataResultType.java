package cn.com.zenvinia.mlsz.module.Mine.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMine$UserDataAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Keeps the generic type so code 412 parses data as CloudMine$UserDataAns.
 */
final class UserDataResultType extends TypeReference<BaseResultBean<CloudMine$UserDataAns>> {
}
