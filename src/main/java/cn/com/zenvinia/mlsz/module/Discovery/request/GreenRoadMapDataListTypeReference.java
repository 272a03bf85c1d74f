/*
 * Gives fastjson the nested type BaseResultBean of CloudDiscover$GreenRoadMapDataListAns; unlike
 * the green road list type, the result here is one answer object rather than a List, and the
 * constructor stores the DiscoveryApi.
 */
package cn.com.zenvinia.mlsz.module.Discovery.request;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$GreenRoadMapDataListAns;
import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.TypeReference;

final class GreenRoadMapDataListTypeReference extends TypeReference<BaseResultBean<CloudDiscover$GreenRoadMapDataListAns>>
{
    final DiscoveryApi api;

    GreenRoadMapDataListTypeReference(DiscoveryApi api)
    {
        this.api = api;
        Class<Hack> cls = Hack.class;
    }
}
