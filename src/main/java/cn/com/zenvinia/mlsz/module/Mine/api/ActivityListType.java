package cn.com.zenvinia.mlsz.module.Mine.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisDataAns;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

/**
 * Generic type for codes 301 to 304: a list of CloudActivities$ActivitisDataAns.
 */
final class ActivityListType extends TypeReference<BaseResultBean<List<CloudActivities$ActivitisDataAns>>> {
}
