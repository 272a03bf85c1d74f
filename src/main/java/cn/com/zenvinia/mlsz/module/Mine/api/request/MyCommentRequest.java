/*
 * Builds one page of the user's comments with a fixed size of 10 rows and the caller's pageFlag,
 * then passes params to addParams.
 */
package cn.com.zenvinia.mlsz.module.Mine.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$MyCommentReq;

/**
 * 我的评论
 */
public final class MyCommentRequest extends TaskRequest {
    public MyCommentRequest(String pageFlag) {
        CloudMine$MyCommentReq data = new CloudMine$MyCommentReq();

        data.setRows(10);
        data.setPage_flag(pageFlag);

        useCache = true;
        data.addParams(params);
    }
}
