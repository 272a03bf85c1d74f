/*
 * Keeps the generic type so code 315 parses data as a plain BaseBean.
 */
package cn.com.zenvinia.mlsz.module.Mine.api;

import cn.com.zenvinia.library.base.BaseBean;
import cn.com.zenvinia.library.base.BaseResultBean;

import com.alibaba.fastjson.TypeReference;

final class BaseResultType extends TypeReference<BaseResultBean<BaseBean>> {
}
