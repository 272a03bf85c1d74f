package cn.com.zenvinia.mlsz.module.Mine.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$LoginUserInfo;

import com.alibaba.fastjson.TypeReference;

/**
 * Generic type for code 312, where data is a CloudDisclose$LoginUserInfo.
 */
final class LoginUserInfoType extends TypeReference<BaseResultBean<CloudDisclose$LoginUserInfo>> {
}
