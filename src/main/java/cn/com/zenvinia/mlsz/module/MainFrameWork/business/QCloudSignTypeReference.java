/*
 * Captures BaseResultBean<CloudSetting$GetQCloudSignAns> as a fastjson TypeReference so that
 * parseObject builds a typed data field rather than a map; it also holds the dispatcher that
 * created it.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.business;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudSetting$GetQCloudSignAns;

import com.alibaba.fastjson.TypeReference;

final class QCloudSignTypeReference extends TypeReference<BaseResultBean<CloudSetting$GetQCloudSignAns>> {
    final BusinessResultDispatcher dispatcher;

    QCloudSignTypeReference(BusinessResultDispatcher dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }
}
