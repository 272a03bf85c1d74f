package com.tencent.tencentmap.mapsdk.maps.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.tencent.map.lib.gl.GlUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * A bitmap quad placed by fractional anchors. It is drawn from a power-of-two texture cropped back
 * to the bitmap.
 */
public class TextureQuad extends GlScreenOverlay {

  private int width = 0;
  private int height = 0;
  private float anchorX = 0.0f, anchorY = 0.0f;
  private float top = 0.0f, left = 0.0f, bottom = 0.0f, right = 0.0f;
  private boolean ownsTexture = false;

  public TextureQuad(GL10 gl, Bitmap bmp, float anchorX, float anchorY, int textureId, GlContext glContext) {
    super(glContext);

    //底图宽高
    width = bmp.getWidth();
    height = bmp.getHeight();

    // Get the power of 2 to cover bitmap.
    int texWidth = 2, texHeight = 2;
    while (texWidth < width) {
      texWidth *= 2;
    }
    while (texHeight < height) {
      texHeight *= 2;
    }

    // Create geomtry.
    left = -width * anchorX;
    right = width + left;

    top = height * anchorY;
    //坐标系是Y轴竖直方向向上为正方向上，X轴水平方向向右是正方向
    bottom = top - height;
    this.anchorX = anchorX;
    this.anchorY = anchorY;

    float[] VERTICES = {
        // X, Y, Z
        left, top, 0.0f, // Top-left (Top-left is [V] shape vertex)
        left, bottom, 0.0f, // Bottom-left
        right, bottom, 0.0f, // Bottom-right (Bottom-right is [V] shape vertex)
        right, top, 0.0f // Top-right
    };
    this.vertexBuffer = GlUtils.createFloatBuffer(VERTICES);

    // Create texcoord. Like (u,v).
    float u = (float) width / (float) texWidth;
    float v = (float) height / (float) texHeight;
    float[] TEX_COORDS = {
        // S, T (or X, Y)
        0.0f, 0.0f, // Top-left (Top-left is [V] shape point)
        0.0f, v, // Bottom-left
        u, v, // Bottom-right (Bottom-right is [V] shape point)
        u, 0.0f // Top-right
    };
    //float[]数组形式的vertex映射到的就是u,v
    this.texCoordBuffer = GlUtils.createFloatBuffer(TEX_COORDS);

    // Create texture.

    if (textureId == 0) {
      // An id of 0 builds a new texture. The bitmap is drawn at the top-left of a cleared padded
      // bitmap, so the padding is transparent. If allocation fails, textureId stays 0.
      Bitmap bitmap = AssetLoader.createBitmap(texWidth, texHeight, Bitmap.Config.ARGB_8888);
      if (bitmap != null) {
        Canvas canvas = new Canvas(bitmap);
        bitmap.eraseColor(0);
        canvas.drawBitmap(bmp, 0, 0, this.bitmapPaint);
        this.textureId = GlUtils.createTexture(gl, bitmap);
        ownsTexture = true;
        bitmap.recycle();
      } else {
        this.textureId = 0;
      }
    } else {
      this.textureId = textureId;
    }
  }

  public void setAnchor(float ax, float ay) {
    // Geometry is rebuilt only when an anchor actually changes. The texture coordinates do not
    // depend on the anchor.
    if (ax != anchorX || ay != anchorY) {
      left = -width * ax;
      right = width + left;

      top = height * ay;
      bottom = top - height;

      anchorX = ax;
      anchorY = ay;
      // make vertex
      float[] VERTICES = {
          // X, Y, Z
          left, top, 0.0f, // Top-left (Top-left is [V] shape vertex)
          left, bottom, 0.0f, // Bottom-left
          right, bottom, 0.0f, // Bottom-right (Bottom-right is [V] shape vertex)
          right, top, 0.0f // Top-right
      };
      this.vertexBuffer = GlUtils.createFloatBuffer(VERTICES);

    }
  }

  /**
   * Updates geometry and texture coordinates only. The texture stays as it is;
   * setBitmapWithTexture also uploads a new one.
   */
  public void setBitmap(Bitmap bmp) {
    width = bmp.getWidth();
    height = bmp.getHeight();

    int texWidth = 2, texHeight = 2;
    while (texWidth < width) {
      texWidth *= 2;
    }
    while (texHeight < height) {
      texHeight *= 2;
    }

    left = -width * anchorX;
    right = width + left;

    top = height * anchorY;
    bottom = top - height;

    float[] VERTICES = {
        // X, Y, Z
        left, top, 0.0f, // Top-left (Top-left is [V] shape vertex)
        left, bottom, 0.0f, // Bottom-left
        right, bottom, 0.0f, // Bottom-right (Bottom-right is [V] shape vertex)
        right, top, 0.0f // Top-right
    };

    this.vertexBuffer = GlUtils.createFloatBuffer(VERTICES);

    float u = (float) width / (float) texWidth;
    float v = (float) height / (float) texHeight;
    float[] TEX_COORDS = {
        // S, T (or X, Y)
        0.0f, 0.0f, // Top-left (Top-left is [V] shape point)
        0.0f, v, // Bottom-left
        u, v, // Bottom-right (Bottom-right is [V] shape point)
        u, 0.0f // Top-right
    };
    this.texCoordBuffer = GlUtils.createFloatBuffer(TEX_COORDS);

  }

  public void setBitmapWithTexture(GL10 gl, Bitmap bmp) {
    width = bmp.getWidth();
    height = bmp.getHeight();

    int texWidth = 2, texHeight = 2;
    while (texWidth < width) {
      texWidth *= 2;
    }
    while (texHeight < height) {
      texHeight *= 2;
    }

    left = -width * anchorX;
    right = width + left;

    top = height * anchorY;
    bottom = top - height;

    float[] VERTICES = {
        // X, Y, Z
        left, top, 0.0f, // Top-left (Top-left is [V] shape vertex)
        left, bottom, 0.0f, // Bottom-left
        right, bottom, 0.0f, // Bottom-right (Bottom-right is [V] shape vertex)
        right, top, 0.0f // Top-right
    };

    this.vertexBuffer = GlUtils.createFloatBuffer(VERTICES);

    float u = (float) width / (float) texWidth;
    float v = (float) height / (float) texHeight;
    float[] TEX_COORDS = {
        // S, T (or X, Y)
        0.0f, 0.0f, // Top-left (Top-left is [V] shape point)
        0.0f, v, // Bottom-left
        u, v, // Bottom-right (Bottom-right is [V] shape point)
        u, 0.0f // Top-right
    };
    this.texCoordBuffer = GlUtils.createFloatBuffer(TEX_COORDS);

    if (ownsTexture && this.textureId != 0) {
      gl.glDeleteTextures(1, new int[] {this.textureId}, 0);
    }
    Bitmap bitmap = AssetLoader.createBitmap(texWidth, texHeight, Bitmap.Config.ARGB_8888);
    if (bitmap != null) {
      Canvas canvas = new Canvas(bitmap);
      bitmap.eraseColor(0);
      canvas.drawBitmap(bmp, 0, 0, this.bitmapPaint);
      this.textureId = GlUtils.createTexture(gl, bitmap);
      ownsTexture = true;
      bitmap.recycle();
    } else {
      this.textureId = 0;
    }

  }

  @Override
  public void onDraw(GL10 gl) {
    // A source factor of GL_ONE suits premultiplied alpha. SRC_ALPHA blending is set back after
    // drawing for later draws.
    gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
    super.onDraw(gl);
    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
  }

  /**
   * Tests against absolute extents around pos, with y growing downward. Example: a 100x60 quad
   * centred at (200, 300) covers x 150..250 and y 270..330.
   */
  public boolean containsPoint(float x, float y, PointD pos) {
    return x >= pos.x - (float) Math.abs(left) && x <= pos.x + (float) Math.abs(right)
        && y <= pos.y + (float) Math.abs(bottom) && y >= pos.y - (float) Math.abs(top);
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
