/*
 * Builds the request that deletes one of the user's comments by id; commentId is set unchecked,
 * useCache is set, then params go to addParams.
 */
package cn.com.zenvinia.mlsz.module.Mine.api.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$DeleteMyCommentReq;

/**
 * 删除我的评论
 */
public final class DeleteMyCommentRequest extends TaskRequest {
    public DeleteMyCommentRequest(String commentId){
        CloudMine$DeleteMyCommentReq data = new CloudMine$DeleteMyCommentReq();
        data.setComment_id(commentId);
        useCache = true;
        data.addParams(params);
    }
}
