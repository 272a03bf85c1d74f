/*
 * Builds one page of the user's collected activities using the caller's pageFlag and a fixed page
 * size of 5 rows, then passes params to addParams.
 */
package cn.com.zenvinia.mlsz.module.Mine.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$MyActivitiesCollectionReq;

/**
 * 我收藏的
 */
public final class MyActivitiesCollectionRequest extends TaskRequest {
    public MyActivitiesCollectionRequest(String pageFlag){
        CloudMine$MyActivitiesCollectionReq data = new CloudMine$MyActivitiesCollectionReq();

        data.setPage_flag(pageFlag);
        data.setRows(5);

        useCache = true;
        data.addParams(params);
    }
}
