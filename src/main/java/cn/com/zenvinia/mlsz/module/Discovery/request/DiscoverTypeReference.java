/*
 * Fixes the fastjson target type as BaseResultBean wrapping CloudDiscover$DiscoverAns, so the
 * generic argument is kept at runtime for parsing; the constructor only stores the DiscoveryApi
 * passed in.
 */
package cn.com.zenvinia.mlsz.module.Discovery.request;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$DiscoverAns;
import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.TypeReference;

final class DiscoverTypeReference extends TypeReference<BaseResultBean<CloudDiscover$DiscoverAns>>
{
    final DiscoveryApi api;

    DiscoverTypeReference(DiscoveryApi api)
    {
        this.api = api;
        Class<Hack> cls = Hack.class;
    }
}
