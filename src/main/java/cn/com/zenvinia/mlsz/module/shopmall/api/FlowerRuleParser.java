/*
 * Holds the generic type BaseResultBean<List<CloudShopmall$GetFlowerRuleAns>>, so the rule reply
 * parses to a list; ShopmallApi.handleResult uses it for both codes 706 and 707.
 */
package cn.com.zenvinia.mlsz.module.shopmall.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$GetFlowerRuleAns;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

/**
 * 描述：获取规则声明对象
 */

final class FlowerRuleParser extends TypeReference<BaseResultBean<List<CloudShopmall$GetFlowerRuleAns>>> {
    final ShopmallApi manager;

    FlowerRuleParser(ShopmallApi manager) {
        this.manager = manager;
    }
}
