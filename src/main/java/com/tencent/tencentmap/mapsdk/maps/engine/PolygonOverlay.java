/*
 * Applies polygon requests to the map view's overlay list. addPolygon builds a PolygonEntity from
 * the options, registers it and returns a Polygon carrying the entity's id and the given
 * controller; every later call finds the entity again by that id. Most setters take the view's
 * overlayLock around the lookup and change, then request a render after releasing it. After
 * release clears the view, every call does nothing and addPolygon returns null.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class PolygonOverlay extends PolygonImplBase {
    private GlContext mapView = null;

    public PolygonOverlay(View view) {
        // The view passed in must implement GlContext, otherwise the cast throws.
        this.mapView = ((GlContext) view);
        // links the class to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void release() {
        this.mapView = null;
    }

    @Override
    Polygon addPolygon(PolygonOptions options, PolygonController controller) {
        if (this.mapView != null) {
            PolygonEntity polygonEntity = new PolygonEntity(mapView);
            polygonEntity.setOptions(options);
            polygonEntity.update();
            // If the view rejects the overlay, nothing is rendered and the caller gets null
            // instead of a Polygon.
            if (this.mapView.addOverlay(polygonEntity)) {
                this.mapView.getRenderer().requestRender();
                return new Polygon(options, controller, polygonEntity.getId());
            }
        }
        return null;
    }

    @Override
    void removePolygon(String id) {
        if (this.mapView != null) {
            this.mapView.removeOverlay(id, true);
            this.mapView.getRenderer().requestRender();
        }
    }

    @Override
    void setPolygonFillColor(String id, int color) {
        if (this.mapView != null) {
            synchronized (this.mapView.overlayLock) {
                OverlayItem item = this.mapView.getOverlay(id);
                if (item == null) {
                    // Returning inside the synchronized block releases the lock and also skips the
                    // render request, so an unknown id costs no redraw.
                    return;
                }
                item.setFillColor(color);
            }
            this.mapView.getRenderer().requestRender();
        }
    }

    @Override
    void setPolygonPoints(String id, List<LatLng> points) {
        if (this.mapView == null) {
            return;
        }
        synchronized (this.mapView.overlayLock) {
            OverlayItem item = this.mapView.getOverlay(id);
            if (item == null) {
                return;
            }
            // getOverlay can return any OverlayItem kind, so an id that belongs to a non-polygon
            // item is ignored here.
            if (!(item instanceof PolygonEntity)) {
                return;
            }
            PolygonEntity polygonEntity = (PolygonEntity) item;
            // Points are converted to GeoPoint first; a null or empty list reaches setPoints as
            // null.
            polygonEntity.setPoints(toMapPoints(points));
            polygonEntity.update();
        }
        this.mapView.getRenderer().requestRender();
    }

    @Override
    void setPolygonStrokeColor(String id, int color) {
        if (this.mapView != null) {
            synchronized (this.mapView.overlayLock) {
                OverlayItem item = this.mapView.getOverlay(id);
                if (item == null) {
                    return;
                }
                item.setColor(color);
            }
            this.mapView.getRenderer().requestRender();
        }
    }

    @Override
    void setPolygonStrokeWidth(String id, float width) {
        if (this.mapView != null) {
            synchronized (this.mapView.overlayLock) {
                OverlayItem item = this.mapView.getOverlay(id);
                if (item == null) {
                    return;
                }
                item.setWidth(width);
            }
            this.mapView.getRenderer().requestRender();
        }
    }

    @Override
    void setPolygonVisible(String id, boolean visible) {
        if (this.mapView != null) {
            synchronized (this.mapView.overlayLock) {
                OverlayItem item = this.mapView.getOverlay(id);
                if (item == null) {
                    return;
                }
                item.setVisible(visible);
            }
            this.mapView.getRenderer().requestRender();
        }
    }

    @Override
    void setPolygonZIndex(String id, float zIndex) {
        if (this.mapView != null) {
            // Z order goes through the view directly, without taking overlayLock here.
            this.mapView.setOverlayZIndex(id, zIndex);
            this.mapView.getRenderer().requestRender();
        }
    }

    /**
     * Returns null, not an empty list, for a null or empty input; null entries and points
     * GeoConverter cannot convert are dropped, so three inputs with one null give two GeoPoints.
     */
    private ArrayList<GeoPoint> toMapPoints(List<LatLng> points) {
        ArrayList<GeoPoint> geoPoints = null;
        if (points != null) {
            int size = points.size();
            if (size > 0) {
                geoPoints = new ArrayList<GeoPoint>();
                for (int i = 0; i < size; i++) {
                    LatLng latLng = points.get(i);
                    if (latLng != null) {
                        GeoPoint geoPoint = GeoConverter.toGeoPoint(latLng);
                        if (geoPoint != null) {
                            geoPoints.add(geoPoint);
                        }
                    }
                }
            }
        }
        return geoPoints;
    }

    @Override
    void clear() {
        if (this.mapView == null) {
            return;
        }
        // Removes only PolygonEntity overlays, leaving polylines and other item kinds in place.
        this.mapView.clearOverlays(PolygonEntity.class);
    }
}
