package cn.com.zenvinia.mlsz.module.Discovery.request2;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$NoticeCommentReq;
import cn.jiajixin.nuwa.Hack;

public final class NoticeCommentRequest extends TaskRequest
{
    /**
     * Requests one page of comments on notice noticeId, continuing from paging cursor pageFlag. The page size
     * is fixed at 10 rows.
     */
    public NoticeCommentRequest(String noticeId, String pageFlag)
    {
        CloudDiscover$NoticeCommentReq data = new CloudDiscover$NoticeCommentReq();
        data.setId(noticeId);
        data.setPage_flag(pageFlag);
        data.setRows(10);
        data.addParams(params);
        Class<Hack> cls = Hack.class;
    }
}
