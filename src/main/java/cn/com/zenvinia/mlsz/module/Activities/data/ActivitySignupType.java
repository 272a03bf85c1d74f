/*
 * Fastjson TypeReference that keeps the type BaseResultBean of one
 * CloudActivities$ActivitisSignupAns at runtime, for decoding signup replies.
 */
package cn.com.zenvinia.mlsz.module.Activities.data;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisSignupAns;

import com.alibaba.fastjson.TypeReference;

final class ActivitySignupType extends TypeReference<BaseResultBean<CloudActivities$ActivitisSignupAns>> {

    final ActivitiesApi manager;

    ActivitySignupType(ActivitiesApi manager) {
        this.manager = manager;
    }
}
