/*
 * Carries out polyline requests on the map view's overlays and reports polyline clicks. The
 * constructor registers this object as the view's click filter for PolylineEntity unless one is
 * already set, and release unregisters it only if it is still the registered one. addPolyline
 * registers a new entity, then links the returned Polyline back to it so onItemClick can hand that
 * Polyline to the listener. Most setters look up the id under overlayLock, skip missing items or
 * ones that are not PolylineEntity, apply the change, call update inside the lock and request a
 * render after releasing it.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.List;

public final class PolylineOverlay extends PolylineController implements EventFilter {
    private GlContext mapView = null;
    private TencentMap.OnPolylineClickListener clickListener = null;

    public PolylineOverlay(View view) {
        this.mapView = ((GlContext) view);
        // A second PolylineOverlay on the same view does not replace the first filter, so clicks
        // keep going to whichever registered first.
        if (this.mapView.getEventFilter(PolylineEntity.class) == null) {
            this.mapView.setEventFilter(PolylineEntity.class, this);
        }
        // links the class to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public final void release() {
        // The identity check stops one instance from removing a filter another instance installed.
        // Call release only once: it reads mapView, which it then sets to null.
        if (this.mapView.getEventFilter(PolylineEntity.class) == this) {
            this.mapView.removeEventFilter(PolylineEntity.class);
        }
        this.mapView = null;
    }

    @Override
    final Polyline addPolyline(PolylineOptions options, PolylineManager manager) {
        if (this.mapView != null) {
            PolylineEntity polylineEntity = new PolylineEntity(mapView);
            polylineEntity.setOptions(options);
            polylineEntity.update();
            if (this.mapView.addOverlay(polylineEntity)) {
                this.mapView.getRenderer().requestRender();
                Polyline polyline = new Polyline(options, manager, polylineEntity.getId());
                // The back-reference lets onItemClick give the public Polyline object to the
                // listener.
                polylineEntity.setPolyline(polyline);
                return polyline;
            }
        }
        return null;
    }

    @Override
    final void removePolyline(String id) {
        if (this.mapView != null) {
            this.mapView.removeOverlay(id, true);
            this.mapView.getRenderer().requestRender();
        }
    }

    @Override
    final void setPolylineColor(String id, int color) {
        if (this.mapView != null) {
            synchronized (this.mapView.overlayLock) {
                OverlayItem item = this.mapView.getOverlay(id);
                if (item == null) {
                    return;
                }
                item.setColor(color);
                // update runs inside the lock right after the change, here and in the other
                // setters that touch the entity.
                item.update();
            }
            this.mapView.getRenderer().requestRender();
        }
    }

    @Override
    final void setPolylineVisible(String id, boolean visible) {
    }

    @Override
    final void setPolylinePoints(String id, List<LatLng> points) {
        if (this.mapView != null) {
            synchronized (this.mapView.overlayLock) {
                OverlayItem item = this.mapView.getOverlay(id);
                if (item == null) {
                    return;
                }
                if (!(item instanceof PolylineEntity)) {
                    return;
                }
                PolylineEntity polylineEntity = (PolylineEntity) item;
                // Points are passed as LatLng with no conversion, unlike the polygon path.
                polylineEntity.setPoints(points);
                polylineEntity.update();
            }
            this.mapView.getRenderer().requestRender();
        }
    }

    @Override
    final void setPolylineDashed(String id, boolean enabled) {
        if (this.mapView != null) {
            synchronized (this.mapView.overlayLock) {
                OverlayItem item = this.mapView.getOverlay(id);
                if (item == null) {
                    return;
                }
                // The flag is applied as the item's visibility, then the item is updated.
                item.setVisible(enabled);
                item.update();
            }
            this.mapView.getRenderer().requestRender();
        }
    }

    @Override
    final void setPolylineWidth(String id, float width) {
        if (this.mapView != null) {
            synchronized (this.mapView.overlayLock) {
                OverlayItem item = this.mapView.getOverlay(id);
                if (item == null) {
                    return;
                }
                if (!(item instanceof PolylineEntity)) {
                    return;
                }
                PolylineEntity polylineEntity = (PolylineEntity) item;
                polylineEntity.setWidth(width);
                polylineEntity.update();
            }
            this.mapView.getRenderer().requestRender();
        }
    }

    @Override
    final void setPolylineAlpha(String id, float value) {
        if (this.mapView != null) {
            // The value is applied as the overlay's z-index through the view, without taking
            // overlayLock here.
            this.mapView.setOverlayZIndex(id, value);
            this.mapView.getRenderer().requestRender();
        }
    }

    @Override
    final void clear() {
        if (this.mapView != null) {
            // Only PolylineEntity overlays are cleared; no render is requested here.
            this.mapView.clearOverlays(PolylineEntity.class);
        }
    }

    @Override
    final void setOnPolylineClickListener(TencentMap.OnPolylineClickListener listener) {
        // Replaces any earlier listener; null turns click handling off so onItemClick returns
        // false.
        this.clickListener = listener;
    }

    @Override
    final void setPolylineClickable(String id, boolean clickable) {
        if (this.mapView != null) {
            synchronized (this.mapView.overlayLock) {
                OverlayItem item = this.mapView.getOverlay(id);
                if (item == null) {
                    return;
                }
                if (!(item instanceof PolylineEntity)) {
                    return;
                }
                PolylineEntity polylineEntity = (PolylineEntity) item;
                polylineEntity.setClickable(clickable);
                polylineEntity.update();
            }
            this.mapView.getRenderer().requestRender();
        }
    }

    @Override
    final void setPolylineColorArray(String id, int[] colors, int[] indexes) {
        if (this.mapView != null) {
            synchronized (this.mapView.overlayLock) {
                OverlayItem item = this.mapView.getOverlay(id);
                if (item == null) {
                    return;
                }
                if (!(item instanceof PolylineEntity)) {
                    return;
                }
                PolylineEntity polylineEntity = (PolylineEntity) item;
                // colors and indexes reach the entity unchanged.
                polylineEntity.setColors(colors, indexes);
                polylineEntity.update();
            }
            this.mapView.getRenderer().requestRender();
        }
    }

    @Override
    final void setGradientColors(String id, int first, int second) {
        if (this.mapView != null) {
            synchronized (this.mapView.overlayLock) {
                OverlayItem item = this.mapView.getOverlay(id);
                if (item == null) {
                    return;
                }
                if (!(item instanceof PolylineEntity)) {
                    return;
                }
                PolylineEntity polylineEntity = (PolylineEntity) item;
                polylineEntity.setGradientColors(first, second);
                polylineEntity.update();
            }
            this.mapView.getRenderer().requestRender();
        }
    }

    @Override
    final void hidePolyline(String id) {
        if (this.mapView != null) {
            synchronized (this.mapView.overlayLock) {
                OverlayItem item = this.mapView.getOverlay(id);
                if (item == null) {
                    return;
                }
                if (!(item instanceof PolylineEntity)) {
                    return;
                }
                PolylineEntity polylineEntity = (PolylineEntity) item;
                polylineEntity.hide();
                polylineEntity.update();
            }
            this.mapView.getRenderer().requestRender();
        }
    }

    @Override
    public final boolean onItemClick(OverlayItem item, boolean longPress, GeoPoint point) {
        PolylineEntity polylineEntity = (PolylineEntity) item;
        boolean handled;
        if (this.clickListener != null) {
            LatLng latLng = GeoConverter.toLatLng(point);
            handled = this.clickListener.onPolylineClick(polylineEntity.getPolyline(), latLng);
        } else {
            handled = false;
        }
        return handled;
    }
}
