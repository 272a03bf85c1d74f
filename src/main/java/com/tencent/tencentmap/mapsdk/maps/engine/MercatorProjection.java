/*
 * Converts between geographic points and pixel, world, tile and screen coordinates using spherical
 * Mercator. Pixel conversions go through the native projection helper, while world-point
 * conversions are computed here from the state's world size and its pixels per degree and per
 * radian. Screen positions are world points taken relative to the map center and then scaled.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.graphics.Point;
import android.graphics.PointF;

import com.tencent.map.lib.gl.GlUtils;

public class MercatorProjection implements Projection {

    private MapState mMapState;

    private ProjectionHelper mProjectionHelper;

    public MercatorProjection(MapState mapState, EngineFactory engineFactory) {
        mMapState = mapState;

        mProjectionHelper = engineFactory.getProjectionHelper();
    }

    public GeoPoint pixelToLatLng(PointD point) {
        return mProjectionHelper.pixelToGeoPoint(mMapState.getNativeState(), (float) point.x, (float) point.y);
    }

    @Override
    public PointD latLngToPixel(GeoPoint geoPoint) {
        // Coordinates are stored as integer millionths of a degree, e.g. 39908000 becomes 39.908.
        double lat = geoPoint.getLatitudeE6() / 1e6;
        double lon = geoPoint.getLongitudeE6() / 1e6;

        PointF point = mProjectionHelper.geoPointToPixel(mMapState.getNativeState(), lat, lon);
        return new PointD(point.x, point.y);
    }

    @Override
    public double getResolution(double latitude) {
        // metres covered by the whole world width at the equator
        double circumference = 4.0076E07;
        // World width in pixels is 256·2^(zoom + log2 scale); at zoom 10 and scale 1 that is
        // 262144, about 152.9 m per pixel at the equator, shrunk by cos(latitude).
        double pixels = Math.pow(2.0, (float) ((float) mMapState.getZoomLevel()
                + Math.log(mMapState.getScale()) / Math.log(2.0))) * 256.0;
        return circumference / pixels * Math.cos(Math.PI * latitude / 180.0);
    }

    @Override
    public PointF latLngToScreen(GeoPoint geoPoint) {
        float level = mMapState.getScale();
        PointD worldPoint = latLngToWorldPoint(mMapState, geoPoint);

        PointD pixel = worldToScreen(worldPoint);

        float x = (float) (pixel.x - GlUtils.centerX);
        // Offsets are taken from the screen center; y is flipped back so it rises with world y.
        float y = (float) (GlUtils.centerY - pixel.y);

        // The state's scale multiplies both center-relative offsets.
        return new PointF(x * level, level * y);
    }

    public static Point latLngToTilePoint(MapState state, GeoPoint geoPoint) {
        PointD worldPoint = latLngToWorldPoint(state, geoPoint);

        // World y is flipped against the height 256·2^zoom, then both axes are shifted to zoom-20
        // precision, e.g. at zoom 18 each value is multiplied by 4.
        int scale = 1 << state.getZoomLevel();
        int y = scale * 256 - (int) worldPoint.y;
        int shift = 20 - state.getZoomLevel();

        int x = ((int) worldPoint.x) << shift;
        y <<= shift;
        return new Point(x, y);
    }

    public static PointD latLngToWorldPoint(MapState state, GeoPoint geoPoint) {
        double x = 0;
        double y = 0;

        // The origin is the center of the square world, where longitude 0 and latitude 0 land.
        int origin = state.getWorldSize() >> 1;

        double scaleX = state.getPixelsPerDegree();
        double scaleY = state.getPixelsPerRadian();

        // A null point yields (0,0), the world corner rather than the origin.
        if (geoPoint != null) {
            double latSin = Math.sin(geoPoint.getLatitudeE6() / 1E6 * (Math.PI / 180.f));
            // Clamping sin(latitude) to ±0.9999 keeps the log finite near the poles, limiting
            // latitude to about ±89.2°.
            latSin = Math.max(latSin, -.9999);
            latSin = Math.min(latSin, .9999);

            x = origin + scaleX * (geoPoint.getLongitudeE6() / 1E6);

            // Half the log ratio is atanh(sin latitude), the Mercator y; latitude 0 gives y equal
            // to the origin.
            y = Math.log((1 + latSin) / (1 - latSin)) * scaleY * .5 + origin;
        }
        return new PointD(x, y);

    }

    public static GeoPoint worldPointToLatLng(MapState state, PointD worldPoint) {
        double x;
        double y;

        int origin = state.getWorldSize() >> 1;

        double scaleX = state.getPixelsPerDegree();
        double scaleY = state.getPixelsPerRadian();

        x = (worldPoint.x - origin) / scaleX;

        // Inverts the y formula: 1 − 2/(e^(2(y−origin)/scaleY)+1) equals tanh((y−origin)/scaleY),
        // whose arcsine is the latitude.
        y = Math.asin(1.0 - 2.0 / (Math.pow(Math.E, (worldPoint.y - origin) / 0.5 / scaleY) + 1.0))
                * 180.0 / Math.PI;

        // Degrees are truncated toward zero into millionths, latitude first.
        return new GeoPoint((int) (y * 1e6), (int) (x * 1e6));
    }

    private PointD worldToScreen(PointD point) {
        PointD pos = mMapState.getCenterWorldPoint();

        double x = point.x - pos.x;
        x += GlUtils.centerX;

        double y = point.y - pos.y;
        // Screen y grows opposite to world y, hence the flip around centerY.
        y = GlUtils.centerY - y;

        return new PointD(x, y);
    }
}
