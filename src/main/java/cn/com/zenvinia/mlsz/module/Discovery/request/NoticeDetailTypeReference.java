/*
 * Captures BaseResultBean of CloudDiscover$NoticeDetailAns as a fastjson TypeReference, keeping
 * the generic argument at runtime for parsing a notice detail reply; the DiscoveryApi argument is
 * stored in a final field.
 */
package cn.com.zenvinia.mlsz.module.Discovery.request;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$NoticeDetailAns;
import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.TypeReference;

final class NoticeDetailTypeReference extends TypeReference<BaseResultBean<CloudDiscover$NoticeDetailAns>>
{
    final DiscoveryApi api;

    NoticeDetailTypeReference(DiscoveryApi api)
    {
        this.api = api;
        Class<Hack> cls = Hack.class;
    }
}
