/*
 * Names the parse target BaseResultBean of CloudDiscover$WxMessageMoreAns for fastjson, whose
 * TypeReference keeps the generic argument through this subclass; the constructor stores the
 * DiscoveryApi it receives.
 */
package cn.com.zenvinia.mlsz.module.Discovery.request;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$WxMessageMoreAns;
import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.TypeReference;

final class WxMessageMoreTypeReference extends TypeReference<BaseResultBean<CloudDiscover$WxMessageMoreAns>>
{
    final DiscoveryApi api;

    WxMessageMoreTypeReference(DiscoveryApi api)
    {
        this.api = api;
        Class<Hack> cls = Hack.class;
    }
}
