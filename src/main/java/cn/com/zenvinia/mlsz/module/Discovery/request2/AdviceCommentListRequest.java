package cn.com.zenvinia.mlsz.module.Discovery.request2;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AdviceCommentListReq;
import cn.jiajixin.nuwa.Hack;

public final class AdviceCommentListRequest extends TaskRequest
{
    /**
     * Requests one page of comments on advice adviceId, continuing from paging cursor pageFlag. The page size
     * is fixed at 10 rows.
     */
    public AdviceCommentListRequest(String adviceId, String pageFlag)
    {
        CloudDiscover$AdviceCommentListReq data = new CloudDiscover$AdviceCommentListReq();
        data.setAdvice_id(adviceId);
        data.setPage_flag(pageFlag);
        data.setRows(10);
        data.addParams(params);
        Class<Hack> cls = Hack.class;
    }
}
