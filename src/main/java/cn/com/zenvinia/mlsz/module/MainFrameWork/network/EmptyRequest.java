/*
 * Request with no parameters; the constructor adds nothing to params.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.network;

import cn.com.zenvinia.library.base.TaskRequest;

public final class EmptyRequest extends TaskRequest {

    public EmptyRequest() {
    }
}
