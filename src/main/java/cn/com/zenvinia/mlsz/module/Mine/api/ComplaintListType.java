/*
 * Generic type for codes 307 to 310, the complaint and attention replies: a list of
 * CloudMine$TipOffInfo.
 */
package cn.com.zenvinia.mlsz.module.Mine.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMine$TipOffInfo;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class ComplaintListType extends TypeReference<BaseResultBean<List<CloudMine$TipOffInfo>>> {
}
