package cn.com.zenvinia.mlsz.module.Discovery.manager.request;

import cn.com.zenvinia.library.base.TaskRequest;

/**
 * Asks comadvice/adviceDetail for one advice; the id goes out as "id" when not empty.
 */
public final class AdviceDetailRequest extends TaskRequest
{
    public AdviceDetailRequest(String id)
    {
        if (id != null && id.length() > 0) {
            params.add("id", id);
        }
    }
}
