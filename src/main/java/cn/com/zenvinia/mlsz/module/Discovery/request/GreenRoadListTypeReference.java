/*
 * Records for fastjson the type BaseResultBean holding a List of CloudDiscover$GreenRoadListAns,
 * so the reply's result parses as a list of items rather than one object; it keeps the given
 * DiscoveryApi.
 */
package cn.com.zenvinia.mlsz.module.Discovery.request;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$GreenRoadListAns;
import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class GreenRoadListTypeReference extends TypeReference<BaseResultBean<List<CloudDiscover$GreenRoadListAns>>>
{
    final DiscoveryApi api;

    GreenRoadListTypeReference(DiscoveryApi api)
    {
        this.api = api;
        Class<Hack> cls = Hack.class;
    }
}
