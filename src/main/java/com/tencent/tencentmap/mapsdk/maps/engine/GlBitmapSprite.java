/*
 * Turns an Android bitmap into a textured quad for OpenGL ES. The bitmap is copied into the
 * top-left corner of a transparent canvas whose sides are rounded up to powers of two. Texture
 * coordinates are scaled so that only the bitmap's own area is sampled. Vertices place the quad
 * around an anchor given as fractions of width and height, with y growing upward. The constructor
 * and uploadBitmap upload textures, while setAnchor and setBitmap only rebuild buffers.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.tencent.map.lib.gl.GlUtils;

import javax.microedition.khronos.opengles.GL10;

public class GlBitmapSprite extends BitmapTexture {
    private int width2 = 0, height2 = 0;
    private float anchorX = 0.0f, anchorY = 0.0f;
    private float left = 0.0f, right = 0.0f, top = 0.0f, bottom = 0.0f;
    /**
     * True only when this sprite created its texture, which tells uploadBitmap it may delete the
     * old one. An id handed to the constructor is never deleted here.
     */
    private boolean ownsTexture = false;

    public GlBitmapSprite(GL10 gl, Bitmap bitmap, float anchorX, float anchorY, int id) {
        int width = width2 = bitmap.getWidth();
        int height = height2 = bitmap.getHeight();

        // Round up to the next power of two, minimum 2: a width of 100 gives 128, and a width of 1
        // gives 2.
        int bw = 2;
        while (bw < width) {
            bw *= 2;
        }

        int bh = 2;
        while (bh < height) {
            bh *= 2;
        }

        // Example: width 100, height 40 and anchor (0.5, 1.0) give left -50, right 50, top 40 and
        // bottom 0, so the anchor sits at the top centre.
        left = -width * anchorX;
        right = left + width;
        top = height * anchorY;
        bottom = top - height;

        this.anchorX = anchorX;
        this.anchorY = anchorY;

        float vertices[] = {
                left, top, 0,
                left, bottom, 0,
                right, bottom, 0,
                right, top, 0
        };

        vertexBuffer = GlUtils.toFloatBuffer(vertices);

        // For a width of 100 padded to 128, sx is 100/128 = 0.78125, so sampling stops where the
        // real pixels end.
        float sx = width / (float) (bw);
        float sy = height / (float) (bh);
        float texCoords[] = {
                0, 0,
                0, sy,
                sx, sy,
                sx, 0
        };

        texCoordBuffer = GlUtils.toFloatBuffer(texCoords);

        // An id of 0 means no texture was supplied, so one is made from the bitmap. The padded
        // copy is cleared to transparent so the padding draws as nothing, and it is recycled once
        // loadTexture has returned.
        if (id == 0) {
            Bitmap bb = AssetLoader.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
            if (bb != null) {
                Canvas c = new Canvas(bb);
                bb.eraseColor(0);
                c.drawBitmap(bitmap, 0, 0, bitmapPaint);
                textureId = GlUtils.loadTexture(gl, bb);
                ownsTexture = true;
                bb.recycle();
            } else {
                textureId = 0;
            }
        } else {
            textureId = id;
        }
    }

    public void setAnchor(float ax, float ay) {
        if (ax != anchorX || ay != anchorY) {
            left = -width2 * ax;
            right = left + width2;
            top = height2 * ay;
            bottom = top - height2;

            anchorX = ax;
            anchorY = ay;

            float vertices[] = {
                    left, top, 0,
                    left, bottom, 0,
                    right, bottom, 0,
                    right, top, 0
            };

            vertexBuffer = GlUtils.toFloatBuffer(vertices);
        }
    }

    /**
     * Recomputes the geometry and texture coordinates for a new bitmap size but uploads nothing,
     * so the current texture keeps its old pixels. uploadBitmap does both steps.
     */
    public void setBitmap(Bitmap bitmap) {
        int width = width2 = bitmap.getWidth();
        int height = height2 = bitmap.getHeight();

        int bw = 2;
        while (bw < width) {
            bw *= 2;
        }

        int bh = 2;
        while (bh < height) {
            bh *= 2;
        }

        left = -width * anchorX;
        right = left + width;
        top = height * anchorY;
        bottom = top - height;

        float vertices[] = {
                left, top, 0,
                left, bottom, 0,
                right, bottom, 0,
                right, top, 0
        };

        vertexBuffer = GlUtils.toFloatBuffer(vertices);

        float sx = width / (float) (bw);
        float sy = height / (float) (bh);
        float texCoords[] = {
                0, 0,
                0, sy,
                sx, sy,
                sx, 0
        };

        texCoordBuffer = GlUtils.toFloatBuffer(texCoords);
    }

    public void uploadBitmap(GL10 gl, Bitmap bitmap) {
        int width = width2 = bitmap.getWidth();
        int height = height2 = bitmap.getHeight();

        int bw = 2;
        while (bw < width) {
            bw *= 2;
        }

        int bh = 2;
        while (bh < height) {
            bh *= 2;
        }

        left = -width * anchorX;
        right = left + width;
        top = height * anchorY;
        bottom = top - height;

        float vertices[] = {
                left, top, 0,
                left, bottom, 0,
                right, bottom, 0,
                right, top, 0
        };

        vertexBuffer = GlUtils.toFloatBuffer(vertices);

        float sx = width / (float) (bw);
        float sy = height / (float) (bh);
        float texCoords[] = {
                0, 0,
                0, sy,
                sx, sy,
                sx, 0
        };

        texCoordBuffer = GlUtils.toFloatBuffer(texCoords);

        // Frees the previous texture only when this sprite made it.
        if (ownsTexture && textureId != 0) {
            gl.glDeleteTextures(1, new int[] {textureId}, 0);
        }
        Bitmap bb = AssetLoader.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        if (bb != null) {
            Canvas c = new Canvas(bb);
            bb.eraseColor(0);
            c.drawBitmap(bitmap, 0, 0, bitmapPaint);
            textureId = GlUtils.loadTexture(gl, bb);
            ownsTexture = true;
            bb.recycle();
        } else {
            textureId = 0;
        }
    }

    @Override
    public void onDraw(GL10 gl) {
        // Uses GL_ONE as the source factor, which suits the premultiplied alpha of Android
        // bitmaps. Afterwards it sets SRC_ALPHA/ONE_MINUS_SRC_ALPHA, rather than restoring
        // whatever blend function was set before.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        super.onDraw(gl);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    }

    @Override
    public int getWidth() {
        return this.width2;
    }

    @Override
    public int getHeight() {
        return this.height2;
    }

    public boolean hitTest(float x, float y, PointD p) {
        // Tests a box around point p built from the quad's extents, with the part above the anchor
        // lying at smaller y. For left -50, right 50, top 40 and bottom 0, a point hits when x is
        // within 50 of p.x and y lies between p.y - 40 and p.y.
        return x >= p.x - Math.abs(left) && x <= p.x + Math.abs(right) && y <= p.y + Math.abs(bottom) && y >= p.y - Math.abs(top);
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    public float getTop() {
        return top;
    }
}
