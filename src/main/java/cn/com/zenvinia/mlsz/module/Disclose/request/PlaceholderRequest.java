/*
 * Like BlankRequest, a TaskRequest that adds no params and changes no inherited settings.
 */
package cn.com.zenvinia.mlsz.module.Disclose.request;

import cn.com.zenvinia.library.base.TaskRequest;

public final class PlaceholderRequest extends TaskRequest {
    public PlaceholderRequest() {
    }
}
