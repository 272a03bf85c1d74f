/*
 * Builds one page of the user's complaints of the given int type, fixed at 10 rows per page and
 * positioned by pageFlag, then calls addParams.
 */
package cn.com.zenvinia.mlsz.module.Mine.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$MyTipOffReq;

/**
 * 我的投诉
 */
public final class MyTipOffRequest extends TaskRequest {
    public MyTipOffRequest(int type, String pageFlag) {
        CloudMine$MyTipOffReq data = new CloudMine$MyTipOffReq();
        data.setType(type);
        data.setRows(10);
        data.setPage_flag(pageFlag);
        useCache = true;
        data.addParams(params);
    }
}
