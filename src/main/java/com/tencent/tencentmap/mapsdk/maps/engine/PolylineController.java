package com.tencent.tencentmap.mapsdk.maps.engine;

import cn.jiajixin.nuwa.Hack;

import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnPolylineClickListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.List;

/**
 * Engine-side contract for polylines. Apart from addPolyline and clear, every method addresses a
 * polyline by its id string rather than by the Polyline object. The constructor and all methods
 * are package-private, so only classes in this package can subclass or call them.
 */
public abstract class PolylineController {

    PolylineController() {
        Class<Hack> hack = Hack.class;
    }

    /**
     * called when a polyline is added to the controller. it will return a
     * polyline object
     */
    abstract Polyline addPolyline(PolylineOptions options, PolylineManager polylineManager);

    abstract void clear();

    /**
     * add the polyline click listener, when the polyline on the mapview is
     * clicked, it will be called back to the listener.
     * 
     * @param lis
     *            listener object
     */
    abstract void setOnPolylineClickListener(OnPolylineClickListener lis);

    /**
     * remove the specify polyline object form the polyline controller.
     * */
    abstract void removePolyline(String id);

    /**
     * modify the polyline width of the specified polyline.
     * 
     * @param id
     *            the id of polyline
     * @param width
     *            wanted width
     */
    abstract void setPolylineWidth(String id, float width);

    /**
     * modify the polyline color of the specified polyline.
     * 
     * @param id
     *            the id of polyline
     * @param color
     *            the color wanted
     */
    abstract void setPolylineColor(String id, int color);

    /**
     * set the gradient colors to the specify polyline.
     * 
     * @param id
     *            the id of polyline
     * @param color1
     *            color one
     * @param color2
     *            color two
     */
    abstract void setGradientColors(String id, int color1, int color2);

    abstract void setPolylinePoints(String id, List<LatLng> listOfPoints);

    abstract void setPolylineVisible(String id, boolean visible);

    /**
     * Takes a color array and an index array side by side. How the two arrays pair up is left to
     * the implementation.
     */
    abstract void setPolylineColorArray(String polylineId, int colorArray[], int IdxArray[]);

    abstract void hidePolyline(String polylineId);

    abstract void setPolylineAlpha(String polylineId, float a);

    abstract void setPolylineDashed(String polylineId, boolean dash);

    abstract void setPolylineClickable(String polylineId, boolean clickable);
}
