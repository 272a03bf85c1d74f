package cn.com.zenvinia.mlsz.module.Discovery.request2;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AddNoticeCommentReq;
import cn.jiajixin.nuwa.Hack;

public final class AnnounceCommentRequest extends TaskRequest
{
    /**
     * Submits comment text content on notice noticeId with anonymous flag anonymous. Unlike the list requests, this
     * one also sets the inherited useCache flag.
     */
    public AnnounceCommentRequest(String noticeId, String content, String anonymous)
    {
        CloudDiscover$AddNoticeCommentReq data = new CloudDiscover$AddNoticeCommentReq();
        data.setId(noticeId);
        data.setContent(content);
        data.setAnonymous(anonymous);
        useCache = true;
        data.addParams(params);
        Class<Hack> cls = Hack.class;
    }
}
