/*
 * Supplies fastjson with the type BaseResultBean wrapping CloudDiscover$NoticeAns, which it reads
 * from this subclass's generic superclass at runtime; it holds the DiscoveryApi given to its
 * constructor.
 */
package cn.com.zenvinia.mlsz.module.Discovery.request;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$NoticeAns;
import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.TypeReference;

final class NoticeTypeReference extends TypeReference<BaseResultBean<CloudDiscover$NoticeAns>>
{
    final DiscoveryApi api;

    NoticeTypeReference(DiscoveryApi api)
    {
        this.api = api;
        Class<Hack> cls = Hack.class;
    }
}
