package cn.com.zenvinia.mlsz.module.Discovery.manager.request;

import cn.com.zenvinia.library.base.TaskRequest;

/**
 * Asks map/getGreenRoadMapDataList for the polyline of one green road. The id goes out as
 * "route_id", the name the route list gives it, when not empty.
 */
public final class DiscoveryMapDataRequest extends TaskRequest
{
    public DiscoveryMapDataRequest(String routeId)
    {
        if (routeId != null && routeId.length() > 0) {
            params.add("route_id", routeId);
        }
    }
}
