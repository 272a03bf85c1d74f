package cn.com.zenvinia.mlsz.module.Discovery.manager.request;

import cn.com.zenvinia.library.base.TaskRequest;

/**
 * Asks map/getGreenRoadList for all green roads; it sends no parameters.
 */
public final class GreenRoadListRequest extends TaskRequest
{
    public GreenRoadListRequest()
    {
    }
}
