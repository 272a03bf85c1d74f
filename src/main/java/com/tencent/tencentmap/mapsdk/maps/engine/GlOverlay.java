/*
 * Base for OpenGL ES overlays. draw always calls onDraw and returns true, while subclasses fill
 * the vertex and texture-coordinate buffers and set textureId, where 0 means no texture. Both
 * paints are static and shared by every overlay, and bitmapPaint has antialiasing turned off.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.graphics.Paint;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public abstract class GlOverlay {

    public static Paint strokePaint;
    protected static Paint bitmapPaint;
    protected FloatBuffer vertexBuffer;
    protected FloatBuffer texCoordBuffer;
    protected int textureId = 0;

    static {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(false);
    }

    public final boolean draw(GL10 gl) {
        onDraw(gl);
        return true;
    }

    protected void onDraw(GL10 gl) {
    }

    public final int getTextureId() {
        return this.textureId;
    }

    public final void setTextureId(int value) {
        this.textureId = value;
    }
}
