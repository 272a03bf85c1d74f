/*
 * Builds one page of a comment list for an item id. type is fixed at 2 and rows at 10, page_flag
 * selects the page, and useCache is set after addParams fills the inherited params.
 */
package cn.com.zenvinia.mlsz.module.Disclose.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$CommentListReq;

/**
 * @Description 评论列表
 */
public final class CommentListRequest extends TaskRequest {
    public CommentListRequest(String id, String page_flag) {
        CloudDisclose$CommentListReq req = new CloudDisclose$CommentListReq();
        req.setId(id);
        req.setType(2);
        req.setRows(10);
        req.setPage_flag(page_flag);
        req.addParams(params);
        useCache = true;
    }
}
