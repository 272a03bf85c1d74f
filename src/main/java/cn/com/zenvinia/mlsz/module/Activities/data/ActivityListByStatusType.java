/*
 * Fastjson TypeReference that keeps the type BaseResultBean of a list of
 * CloudActivities$ActivitisDataAns at runtime, for decoding task 203 replies.
 */
package cn.com.zenvinia.mlsz.module.Activities.data;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisDataAns;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class ActivityListByStatusType extends TypeReference<BaseResultBean<List<CloudActivities$ActivitisDataAns>>> {

    final ActivitiesApi manager;

    ActivityListByStatusType(ActivitiesApi manager) {
        this.manager = manager;
    }
}
