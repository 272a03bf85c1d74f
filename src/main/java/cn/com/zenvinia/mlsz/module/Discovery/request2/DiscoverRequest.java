/*
 * Builds the discovery request with fixed row counts of 5 banner, 2 complaint, 3 activity and 2 wx
 * rows, then writes those fields into the inherited params through addParams.
 */
package cn.com.zenvinia.mlsz.module.Discovery.request2;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$DiscoverReq;
import cn.jiajixin.nuwa.Hack;

public final class DiscoverRequest extends TaskRequest
{
    public DiscoverRequest()
    {
        CloudDiscover$DiscoverReq data = new CloudDiscover$DiscoverReq();
        data.setBanner_rows(5);
        data.setComplaintRows(2);
        data.setActivity_rows(3);
        data.setWx_rows(2);
        data.addParams(params);
        Class<Hack> cls = Hack.class;
    }
}
