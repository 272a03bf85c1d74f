/*
 * Builds a tree info request for one tree id and passes the inherited params to the bean's
 * addParams.
 */
package cn.com.zenvinia.mlsz.module.CityMap.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMap$TreeInfoReq;

//获取树信息
public final class TreeInfoRequest extends TaskRequest {

    public TreeInfoRequest(String treesId) {
        super();
        CloudMap$TreeInfoReq treeInfoReq = new CloudMap$TreeInfoReq();
        treeInfoReq.setTreesId(treesId);
        treeInfoReq.addParams(params);
    }

}
