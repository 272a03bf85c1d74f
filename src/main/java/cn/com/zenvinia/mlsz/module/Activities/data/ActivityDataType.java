/*
 * Fastjson TypeReference that keeps the type BaseResultBean of one
 * CloudActivities$ActivitisDataAns at runtime, for decoding task 204 replies.
 */
package cn.com.zenvinia.mlsz.module.Activities.data;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisDataAns;

import com.alibaba.fastjson.TypeReference;

final class ActivityDataType extends TypeReference<BaseResultBean<CloudActivities$ActivitisDataAns>> {

    final ActivitiesApi manager;

    ActivityDataType(ActivitiesApi manager) {
        this.manager = manager;
    }
}
