/*
 * Sends feedback on an item: the content text, the id, and speed_level and handle_level as ints
 * are set first, then addParams fills the inherited params and useCache is set. ExclaimDataBean
 * holds levels of the same names as Strings.
 */
package cn.com.zenvinia.mlsz.module.Disclose.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DoHavePublishReq;

/**
 * @Description 反馈已发布
 */
public final class DoHavePublishRequest extends TaskRequest {
    public DoHavePublishRequest(String id, String content, int speed_level, int handle_level) {
        CloudDisclose$DoHavePublishReq req = new CloudDisclose$DoHavePublishReq();
        req.setContent(content);
        req.setId(id);
        req.setSpeed_level(speed_level);
        req.setHandle_level(handle_level);
        req.addParams(params);
        useCache = true;
    }
}
