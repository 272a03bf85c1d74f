package cn.com.zenvinia.mlsz.module.Discovery.request2;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AddNoticeCommentReq;
import cn.jiajixin.nuwa.Hack;

public final class AnnounceCommentRequest extends TaskRequest
{
    /**
     * Submits comment text s1 on notice s with anonymous flag s2. Unlike the list requests, this
     * one also sets the inherited useCache flag.
     */
    public AnnounceCommentRequest(String s, String s1, String s2)
    {
        CloudDiscover$AddNoticeCommentReq data = new CloudDiscover$AddNoticeCommentReq();
        data.setId(s);
        data.setContent(s1);
        data.setAnonymous(s2);
        useCache = true;
        data.addParams(params);
        Class<Hack> cls = Hack.class;
    }
}
