/*
 * Adds no parameters; GreenRoadSelectActivity sets its ids, callback and url.
 */
package cn.com.zenvinia.mlsz.module.CityMap.request;

import cn.com.zenvinia.library.base.TaskRequest;

/**
 * 1004 . 精选绿道列表
 */

public final class ThinRequest extends TaskRequest {

    public ThinRequest() {
        super();
    }

}
