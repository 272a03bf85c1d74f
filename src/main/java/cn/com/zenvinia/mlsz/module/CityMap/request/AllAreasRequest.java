/*
 * Builds an areas request that carries an empty type and no name, then passes the inherited params
 * to the bean's addParams.
 */
package cn.com.zenvinia.mlsz.module.CityMap.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CityPark$AreasBean;

/**
 * 获取全部区域请求
 */

public final class AllAreasRequest extends TaskRequest {

    public AllAreasRequest() {
        super();
        CityPark$AreasBean bean = new CityPark$AreasBean();
        bean.setType("");
        bean.addParams(params);
    }

}
