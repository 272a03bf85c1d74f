package cn.com.zenvinia.mlsz.module.Discovery.request2;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$ParkMapListReq;
import cn.jiajixin.nuwa.Hack;

public final class ParkMapListRequest extends TaskRequest
{
    /**
     * Requests park map entries, passing typeIds unchanged as the type_ids filter string.
     */
    public ParkMapListRequest(String typeIds)
    {
        CloudDiscover$ParkMapListReq data = new CloudDiscover$ParkMapListReq();
        data.setType_ids(typeIds);
        data.addParams(params);
        Class<Hack> cls = Hack.class;
    }
}
