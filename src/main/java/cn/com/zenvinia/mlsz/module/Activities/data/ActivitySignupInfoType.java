/*
 * Fastjson TypeReference that keeps the type BaseResultBean of one
 * CloudActivities$ActivitisSignupInfoAns at runtime, for decoding task 208 replies.
 */
package cn.com.zenvinia.mlsz.module.Activities.data;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisSignupInfoAns;

import com.alibaba.fastjson.TypeReference;

final class ActivitySignupInfoType extends TypeReference<BaseResultBean<CloudActivities$ActivitisSignupInfoAns>> {

    final ActivitiesApi manager;

    ActivitySignupInfoType(ActivitiesApi manager) {
        this.manager = manager;
    }
}
