/*
 * Builds a tourist map request, storing the given id through setRoidId, and passes the inherited
 * params to the bean's addParams.
 */
package cn.com.zenvinia.mlsz.module.CityMap.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMap$TouristMapReq;

/**
 * 获取绿道旅游图
 */

public final class TouristMapRequest extends TaskRequest {

    public TouristMapRequest(String id) {
        super();
        CloudMap$TouristMapReq req = new CloudMap$TouristMapReq();
        req.setRoidId(id);
        req.addParams(params);
    }

}
