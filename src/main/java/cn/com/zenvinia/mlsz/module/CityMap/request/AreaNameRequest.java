/*
 * Builds an areas request from the caller's type and name, and passes the inherited params to the
 * bean's addParams.
 */
package cn.com.zenvinia.mlsz.module.CityMap.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CityPark$AreasBean;

public final class AreaNameRequest extends TaskRequest {

    public AreaNameRequest(String type, String name) {
        super();
        CityPark$AreasBean bean = new CityPark$AreasBean();
        bean.setType(type);
        bean.setName(name);
        bean.addParams(params);
    }

}
