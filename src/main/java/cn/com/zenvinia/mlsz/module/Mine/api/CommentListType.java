package cn.com.zenvinia.mlsz.module.Mine.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudMine$CommentInfo;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

/**
 * Generic type for codes 305 and 306: a list of CloudMine$CommentInfo.
 */
final class CommentListType extends TypeReference<BaseResultBean<List<CloudMine$CommentInfo>>> {
}
