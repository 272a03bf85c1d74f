/*
 * Sends a new topic built from nine String arguments, each set on the protocol object under the
 * same name before addParams fills the inherited params, and useCache is then set. Even anonymous
 * and images arrive as Strings, so the caller supplies them already in text form, and none is
 * checked here.
 */
package cn.com.zenvinia.mlsz.module.Disclose.request;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$PublishTopicNewReq;

/**
 * @Description 发布话题
 */
public final class PublishTopicNewRequest extends TaskRequest {
    public PublishTopicNewRequest(String location_type, String source, String content, String location, String anonymous, String mobile, String address, String type, String images) {
        CloudDisclose$PublishTopicNewReq req = new CloudDisclose$PublishTopicNewReq();
        req.setLocation_type(location_type);
        req.setSource(source);
        req.setContent(content);
        req.setLocation(location);
        req.setAnonymous(anonymous);
        req.setMobile(mobile);
        req.setAddress(address);
        req.setType(type);
        req.setImages(images);
        req.addParams(params);
        useCache = true;
    }
}
