/*
 * Captures BaseResultBean<CloudMine$UserDataAns> as a fastjson TypeReference so that parseObject
 * builds a typed data field rather than a map; it also holds the dispatcher that created it.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.business;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMine$UserDataAns;

import com.alibaba.fastjson.TypeReference;

final class UserDataTypeReference extends TypeReference<BaseResultBean<CloudMine$UserDataAns>> {
    final BusinessResultDispatcher dispatcher;

    UserDataTypeReference(BusinessResultDispatcher dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }
}
