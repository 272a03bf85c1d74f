/*
 * A TaskRequest that adds no params and leaves useCache at its inherited value.
 */
package cn.com.zenvinia.mlsz.module.Disclose.request;

import cn.com.zenvinia.library.base.TaskRequest;

public final class BlankRequest extends TaskRequest {
    public BlankRequest() {
    }
}
