/*
 * Captures BaseResultBean of CloudDiscover$AdviceListAns as a fastjson TypeReference, so the
 * generic argument survives erasure for parsing; it also stores the given DiscoveryApi.
 */
package cn.com.zenvinia.mlsz.module.Discovery.request;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AdviceListAns;
import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.TypeReference;

final class AdviceListTypeReference extends TypeReference<BaseResultBean<CloudDiscover$AdviceListAns>>
{
    final DiscoveryApi api;

    AdviceListTypeReference(DiscoveryApi api)
    {
        this.api = api;
        Class<Hack> cls = Hack.class;
    }
}
