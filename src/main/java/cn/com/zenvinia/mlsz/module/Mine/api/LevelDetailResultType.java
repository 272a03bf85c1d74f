/*
 * Generic type for codes 406 and 407, where data is a single LevelDetailBean.
 */
package cn.com.zenvinia.mlsz.module.Mine.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.module.Mine.model.LevelDetailBean;

import com.alibaba.fastjson.TypeReference;

final class LevelDetailResultType extends TypeReference<BaseResultBean<LevelDetailBean>> {
}
