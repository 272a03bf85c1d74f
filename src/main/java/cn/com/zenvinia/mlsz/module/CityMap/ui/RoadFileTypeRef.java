/*
 * Captures the full generic type BaseResultBean of CloudMap$GreenRoadListAns, so fastjson's
 * parseObject in the road file loader builds that typed result.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$GreenRoadListAns;

import com.alibaba.fastjson.TypeReference;

final class RoadFileTypeRef extends TypeReference<BaseResultBean<CloudMap$GreenRoadListAns>> {
  final RoadFileLoader owner;

  RoadFileTypeRef(RoadFileLoader context) {
    owner = context;
  }
}
