package cn.com.zenvinia.mlsz.module.Discovery.request2;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AdviceCommentListReq;
import cn.jiajixin.nuwa.Hack;

public final class AdviceCommentListRequest extends TaskRequest
{
    /**
     * Requests one page of comments on advice s, continuing from paging cursor s1. The page size
     * is fixed at 10 rows.
     */
    public AdviceCommentListRequest(String s, String s1)
    {
        CloudDiscover$AdviceCommentListReq data = new CloudDiscover$AdviceCommentListReq();
        data.setAdvice_id(s);
        data.setPage_flag(s1);
        data.setRows(10);
        data.addParams(params);
        Class<Hack> cls = Hack.class;
    }
}
