/*
 * A TaskRequest that sets no request fields and no cache flag.
 */
package cn.com.zenvinia.mlsz.module.Activities.request;

import cn.com.zenvinia.library.base.TaskRequest;

public final class DefaultActivityTask extends TaskRequest {
    public DefaultActivityTask() {
    }
}
