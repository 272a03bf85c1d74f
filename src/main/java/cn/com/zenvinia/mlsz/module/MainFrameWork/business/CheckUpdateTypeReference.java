/*
 * Captures BaseResultBean<CloudSetting$CheckUpdateAns> as a fastjson TypeReference so that
 * parseObject builds a typed data field rather than a map; it also holds the dispatcher that
 * created it.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.business;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudSetting$CheckUpdateAns;

import com.alibaba.fastjson.TypeReference;

final class CheckUpdateTypeReference extends TypeReference<BaseResultBean<CloudSetting$CheckUpdateAns>> {
    final BusinessResultDispatcher dispatcher;

    CheckUpdateTypeReference(BusinessResultDispatcher dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }
}
