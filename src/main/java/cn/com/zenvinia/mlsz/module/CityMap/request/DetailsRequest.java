/*
 * Builds a park details request for one id and passes the inherited params to the bean's
 * addParams.
 */
package cn.com.zenvinia.mlsz.module.CityMap.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CityPark$DetailsReq;

public final class DetailsRequest extends TaskRequest {

    public DetailsRequest(String id ) {
        super();
        CityPark$DetailsReq detailsReq = new CityPark$DetailsReq();
        detailsReq.setId(id);
        detailsReq.addParams(params);
    }

}
