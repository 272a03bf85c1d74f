/*
 * Draws a map distance scale bar with OpenGL. On each draw it picks a round distance from
 * scaleLevels that fits the screen at the current zoom, paints a line with end ticks and a
 * centered label into a fresh bitmap, loads that as a texture through IconStyle and draws it near
 * the bottom edge at the chosen alignment. setScreenSize must be called first, as both the fit and
 * the position use the screen size. After release the map view reference is gone, so draw must not
 * be called again.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import cn.jiajixin.nuwa.Hack;

import javax.microedition.khronos.opengles.GL10;

public class ScaleBar {
    /**
     * Distances in meters from 20,000 km down to 10 m, indexed by zoom level minus one, so zoom
     * levels must be 1 to 20.
     */
    private final int[] scaleLevels = {20000000, 10000000, 5000000, 2000000, 1000000, 500000, 200000, 100000, 50000, 20000, 10000, 5000, 2000, 1000, 500, 200, 100, 50, 25, 10};
    private int alignment = 0;

    private String scaleText = "";
    private int scaleLength = 0;
    private Paint linePaint;
    private TextPaint textPaint;
    private Paint fillPaint;
    private Rect textBounds;
    private float textOffsetRatio = 0.035F;
    private GlContext mapView;
    /**
     * Scaled by density in the constructor, it becomes the bitmap height; a value of 0 turns
     * drawing off.
     */
    private float textSize = 18.0F;
    private float density = 1.0F;
    /**
     * Gap in density-independent units between the screen bottom and the bar.
     */
    private int bottomPadding = 25;
    private Bitmap scaleBitmap = null;
    private IconStyle textureLoader = null;
    private ViewportLayout layoutProvider = null;
    private int screenWidth;
    private int screenHeight;
    private int displayMode = 0;


    public ScaleBar(Context context, GlContext glContext, ViewportLayout viewportLayout) {
        this.density = context.getResources().getDisplayMetrics().density;

        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        // Opaque black, as is the text color below.
        this.linePaint.setColor(-16777216);
        this.linePaint.setStrokeWidth(this.density);
        this.linePaint.setStyle(Paint.Style.STROKE);

        this.textPaint = new TextPaint(65);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(-16777216);
        this.textPaint.setTextSize(12.0F * this.density);

        this.fillPaint = new Paint(65);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(0);
        this.textBounds = new Rect();
        this.mapView = glContext;
        this.textSize *= this.density;
        this.layoutProvider = viewportLayout;
        // links the class to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void draw(GL10 gl, GlContext glContext, boolean withLayoutOffset) {
        // Mode 1 hides the bar.
        if (this.displayMode == 1) {
            return;
        }
        if (this.textSize == 0.0F) {
            return;
        }
        // A new bitmap is made each frame, and the previous one is recycled first so only one is
        // held at a time.
        if ((this.scaleBitmap != null) && (!this.scaleBitmap.isRecycled())) {
            this.scaleBitmap.recycle();
        }
        this.scaleBitmap = renderScaleBar();
        if (this.scaleBitmap == null) {
            return;
        }
        if (this.textureLoader == null) {
            this.textureLoader = new IconStyle();
        }
        if (this.scaleBitmap != null) {
            this.textureLoader.setIcon(false, this.scaleBitmap, BitmapScaler.getBitmapKey(this.scaleBitmap), 1);
            // Pushing and popping the matrix keeps this translation from affecting later drawing.
            gl.glPushMatrix();
            applyTranslation(gl, glContext, withLayoutOffset);
            this.textureLoader.getTexture(gl, glContext, false).draw(gl);
            gl.glPopMatrix();

        }
    }

    private void applyTranslation(GL10 gl, GlContext glContext, boolean withLayoutOffset) {
        // With a layout provider and the flag set, the provider's bounds height is added, so the
        // bar sits above that area.
        float offset = this.bottomPadding * this.density;
        if ((this.layoutProvider != null) && (withLayoutOffset)) {
            Rect rect = this.layoutProvider.getBounds();
            offset = (float) (offset + (rect.bottom - rect.top));
        }
        // The origin is the screen center: with height 1920 and density 3, offset is 75 and y is
        // -885.
        float y = -this.screenHeight / 2.0F + offset;
        // Alignment 0 example: width 1080 and bitmap 250 give -830/2 + 37.8 = -377.2, putting the
        // bar's left edge 3.5% of the screen width from the left.
        float x = (alignment == 0) ? (-this.screenWidth + this.scaleBitmap.getWidth()) / 2.0F + this.textOffsetRatio * this.screenWidth
                : (alignment == 1) ? (this.scaleBitmap.getWidth() - this.scaleBitmap.getWidth()) / 2.0F
                : (alignment == 2) ? (this.screenWidth - this.scaleBitmap.getWidth()) / 2.0F - this.textOffsetRatio * this.screenWidth : 0;
        gl.glTranslatef(x, y, -glContext.getViewDepth());
    }

    private void updateScale(int zoomLevel, int widthLimit) {
        int[] location = new int[2];
        this.mapView.getLocationOnScreen(location);
        Projection projection = this.mapView.getProjection();
        // Meters per pixel are taken at the latitude of the geo point under the view's on-screen
        // location.
        GeoPoint center = projection.fromScreenLocation(new PointD(location[0], location[1]));
        int lengthInMeter = this.scaleLevels[(zoomLevel - 1)];
        // Bar length in pixels is meters divided by meters per pixel: zoom 15 selects 500 m, and
        // at 2 m per pixel that is 250 px.
        float length = (float) (lengthInMeter / projection.getMetersPerPixel(center.getLatitudeE6() / 1000000.0D));
        // picks a coarser level while the bar is wider than half the screen
        for (; length > this.screenWidth / 2; ) {
            zoomLevel++;
            // The loop stops before the last entry, so it can go down to 25 m but never to 10 m;
            // with screenWidth 0 every length is too long and it runs to that point.
            if (zoomLevel >= this.scaleLevels.length) {
                break;
            }
            lengthInMeter = this.scaleLevels[(zoomLevel - 1)];
            length = (float) (lengthInMeter / projection.getMetersPerPixel(center.getLatitudeE6() / 1000000.0D));
        }

        // With widthLimit 0 this never applies; when renderScaleBar passes the label width plus 5,
        // a bar shorter than that steps back one entry to the next larger distance.
        if ((length < widthLimit) && (zoomLevel - 1 - 1 >= 0)) {
            lengthInMeter = this.scaleLevels[(zoomLevel - 1 - 1)];
            length = (float) (lengthInMeter / projection.getMetersPerPixel(center.getLatitudeE6() / 1000000.0D));
        }

        this.scaleLength = Math.round(length);
        String str = "m";
        // Distances over 2000 m are shown in km by integer division: 5000 gives "5km", while 2000
        // stays "2000m".
        if (lengthInMeter > 2000) {
            lengthInMeter /= 1000;
            str = "km";
        }
        this.scaleText = (lengthInMeter + str);
    }

    private Bitmap renderScaleBar() {
        updateScale(this.mapView.getMapState().getZoomLevel(), 0);
        int width = this.scaleLength;
        this.textPaint.getTextBounds(this.scaleText, 0, this.scaleText.length(), this.textBounds);
        int textWidth = this.textBounds.width();
        // The label needs its width plus 5 px; if the bar is shorter, the scale is recomputed with
        // that minimum and the new label is measured again.
        if (textWidth + 5 > width) {
            updateScale(this.mapView.getMapState().getZoomLevel(), textWidth + 5);
            width = this.scaleLength;
            this.textPaint.getTextBounds(this.scaleText, 0, this.scaleText.length(), this.textBounds);
        }
        // The bitmap is as wide as the bar and as tall as textSize.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.round(this.textSize), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        bitmap.eraseColor(0);
        canvas.drawPaint(this.fillPaint);
        // The baseline sits 2 units above the bottom, scaled by density, and the two ticks rise
        // from it to 5 units above the bottom at each end.
        canvas.drawLine(0.0F, this.textSize - this.density * 2.0F, width, this.textSize - this.density * 2.0F, this.linePaint);
        canvas.drawLine(0.0F, this.textSize - this.density * 2.0F, 0.0F, this.textSize - this.density * 5.0F, this.linePaint);
        canvas.drawLine(width, this.textSize - this.density * 2.0F, width, this.textSize - this.density * 5.0F, this.linePaint);
        // The layout is 1.2 times the measured text width, and the canvas shift below moves it
        // right by half the spare bar width to center it.
        StaticLayout staticLayout = new StaticLayout(this.scaleText, this.textPaint, (int) Math.round(this.textBounds.width() * 1.2D), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        canvas.save();
        canvas.translate((width - this.textBounds.width()) / 2, 0.0F);
        staticLayout.draw(canvas);
        canvas.restore();
        return bitmap;
    }

    public void setScreenSize(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }


    public void release() {
        this.mapView = null;
        // The isRecycled check stops a bitmap from being recycled twice.
        if ((this.scaleBitmap != null) && (!this.scaleBitmap.isRecycled())) {
            this.scaleBitmap.recycle();
        }
    }
}
