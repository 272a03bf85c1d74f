package cn.com.zenvinia.mlsz.module.Discovery.request2;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$WxMessageMoreReq;
import cn.jiajixin.nuwa.Hack;

public final class MessageListRequest extends TaskRequest
{
    /**
     * Requests one page of 10 wx messages. The argument pageFlag is the paging cursor taken from the
     * previous page.
     */
    public MessageListRequest(String pageFlag)
    {
        CloudDiscover$WxMessageMoreReq data = new CloudDiscover$WxMessageMoreReq();
        data.setPage_flag(pageFlag);
        data.setRows(10);
        data.addParams(params);
        Class<Hack> cls = Hack.class;
    }
}
