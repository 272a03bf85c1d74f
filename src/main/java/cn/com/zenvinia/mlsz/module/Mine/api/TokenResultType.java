package cn.com.zenvinia.mlsz.module.Mine.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMine$UserDataAns;

import com.alibaba.fastjson.TypeReference;

/**
 * Generic type for code 405, whose CloudMine$UserDataAns supplies the login token.
 */
final class TokenResultType extends TypeReference<BaseResultBean<CloudMine$UserDataAns>> {
}
