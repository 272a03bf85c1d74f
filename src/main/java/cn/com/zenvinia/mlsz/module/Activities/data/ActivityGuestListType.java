/*
 * Fastjson TypeReference that keeps the type BaseResultBean of a list of
 * CloudActivities$ActivitisGuestAns at runtime, for decoding guest-list replies for task 206.
 */
package cn.com.zenvinia.mlsz.module.Activities.data;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisGuestAns;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class ActivityGuestListType extends TypeReference<BaseResultBean<List<CloudActivities$ActivitisGuestAns>>> {

    final ActivitiesApi manager;

    ActivityGuestListType(ActivitiesApi manager) {
        this.manager = manager;
    }
}
