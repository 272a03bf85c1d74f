/*
 * Parameterless request type that adds nothing to its TaskRequest base.
 */
package cn.com.zenvinia.mlsz.module.Answer.service.request;

import cn.com.zenvinia.library.base.TaskRequest;

public final class IdleRequest extends TaskRequest {
    public IdleRequest() {
        // 无参
    }
}
