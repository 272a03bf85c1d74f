package cn.com.zenvinia.mlsz.module.Mine.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMine$MyFlowerDataAns;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

/**
 * Generic type for code 311: a list of CloudMine$MyFlowerDataAns records.
 */
final class FlowerListType extends TypeReference<BaseResultBean<List<CloudMine$MyFlowerDataAns>>> {
}
