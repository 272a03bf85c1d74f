package com.tencent.tencentmap.mapsdk.maps.engine;

import android.graphics.Bitmap;

import com.tencent.map.lib.gl.GlUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * A quad centred horizontally. The anchor chooses a vertical centre or a bottom edge at the
 * origin.
 */
public class BitmapTexture extends GlQuad {
  public BitmapTexture() {
  }

  public BitmapTexture(GL10 gl, Bitmap bmp, int iconAnchor, int textureId) {
    int texWidth, texHeight;
    int width = bmp.getWidth();
    int height = bmp.getHeight();
    this.width = width;
    this.height = height;

    texWidth = 2;
    texHeight = 2;

    // Pads to a power of two, at least 2. Example: a height of 5 gives 8.
    while (texWidth < width) {
      texWidth *= 2;//2,4,8,
    }
    while (texHeight < height) {
      texHeight *= 2;//2,4,8,
    }

    // Integer division. Example: width 5 gives left -2 and right 2.
    float left = -width / 2;
    float right = -left;
    float top;
    float bottom;
    // Anchor 1 centers the quad vertically; otherwise it sits on its bottom edge.
    if (iconAnchor == 1) {
      top = height / 2;
      bottom = -top;
    } else {
      top = height;
      bottom = 0.0f;
    }

    // Create geometry.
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
    this.texCoordBuffer = GlUtils.createFloatBuffer(TEX_COORDS);

    // Create texture.
    if (textureId == 0) {
      Bitmap bitmap = BitmapScaler.scale(bmp, texWidth, texHeight);
      this.textureId = GlUtils.createTexture(gl, bitmap);
      bitmap.recycle();
    } else {
      this.textureId = textureId;
    }

  }

  @Override
  public void onDraw(GL10 gl) {
    // The source factor GL_ONE is for premultiplied alpha. Standard SRC_ALPHA blending is set back
    // afterward.
    gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
    super.onDraw(gl);
    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  protected int width;
  protected int height;
}
