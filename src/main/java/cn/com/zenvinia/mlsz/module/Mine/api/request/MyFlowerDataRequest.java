/*
 * Builds one page of flower records; type, pageFlag and rows all arrive as strings and are set
 * unchecked, rows included, unlike the int rows in the other paged requests.
 */
package cn.com.zenvinia.mlsz.module.Mine.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$MyFlowerDataReq;

/**
 * 我的鲜花记录
 */
public final class MyFlowerDataRequest extends TaskRequest {
    public MyFlowerDataRequest(String type, String pageFlag, String rows) {
        CloudMine$MyFlowerDataReq data = new CloudMine$MyFlowerDataReq();

        data.setType(type);
        data.setPage_flag(pageFlag);
        data.setRows(rows);

        useCache = true;
        data.addParams(params);
    }
}
