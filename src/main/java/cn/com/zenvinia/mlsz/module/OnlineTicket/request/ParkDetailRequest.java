/*
 * Builds a park-detail request. It sets the given id on a protocol request object and passes the
 * inherited params to its addParams.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$ParkDetailReq;

public final class ParkDetailRequest extends TaskRequest {

    public ParkDetailRequest(String id){
        CloudOnlineTicket$ParkDetailReq req = new CloudOnlineTicket$ParkDetailReq();
        req.setId(id);
        req.addParams(params);
    }
}
