/*
 * Searches by keyword one page at a time: rows is fixed at 10 and page_flag picks the page. The
 * values are set before addParams fills the inherited params, and useCache is not set.
 */
package cn.com.zenvinia.mlsz.module.Disclose.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudSearch;
import cn.com.zenvinia.mlsz.protocol.CloudSearch$SearchReq;

public final class  SearchRequest extends TaskRequest {
    public SearchRequest(String keyword, String page_flag) {
        CloudSearch$SearchReq req = new CloudSearch$SearchReq();
        req.setKeyword(keyword);
        req.setRows(10);
        req.setPage_flag(page_flag);
        req.addParams(params);
    }
}
