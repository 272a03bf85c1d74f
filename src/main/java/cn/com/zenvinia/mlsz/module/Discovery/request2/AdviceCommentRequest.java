package cn.com.zenvinia.mlsz.module.Discovery.request2;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$DoAdviceCommentReq;
import cn.jiajixin.nuwa.Hack;

public final class AdviceCommentRequest extends TaskRequest
{
    /**
     * Submits comment text content on advice adviceId with anonymous flag anonymous. Unlike the list requests, this
     * one also sets the inherited useCache flag.
     */
    public AdviceCommentRequest(String adviceId, String content, String anonymous)
    {
        CloudDiscover$DoAdviceCommentReq data = new CloudDiscover$DoAdviceCommentReq();
        data.setAdvice_id(adviceId);
        data.setContent(content);
        data.setAnonymous(anonymous);
        useCache = true;
        data.addParams(params);
        Class<Hack> cls = Hack.class;
    }
}
