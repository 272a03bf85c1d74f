package cn.com.zenvinia.mlsz.module.Discovery.request2;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$NoticeDetailReq;
import cn.jiajixin.nuwa.Hack;

public final class NoticeDetailRequest extends TaskRequest
{
    /**
     * Requests the details of the notice whose id is noticeId. No paging fields are set.
     */
    public NoticeDetailRequest(String noticeId)
    {
        CloudDiscover$NoticeDetailReq data = new CloudDiscover$NoticeDetailReq();
        data.setId(noticeId);
        data.addParams(params);
        Class<Hack> cls = Hack.class;
    }
}
