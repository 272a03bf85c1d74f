package cn.com.zenvinia.mlsz.module.Discovery.request2;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$NoticeCommentReq;
import cn.jiajixin.nuwa.Hack;

public final class NoticeCommentRequest extends TaskRequest
{
    /**
     * Requests one page of comments on notice s, continuing from paging cursor s1. The page size
     * is fixed at 10 rows.
     */
    public NoticeCommentRequest(String s, String s1)
    {
        CloudDiscover$NoticeCommentReq data = new CloudDiscover$NoticeCommentReq();
        data.setId(s);
        data.setPage_flag(s1);
        data.setRows(10);
        data.addParams(params);
        Class<Hack> cls = Hack.class;
    }
}
