/*
 * Holds one icon bitmap with its name and anchor mode, and builds its GL texture lazily, sharing
 * texture ids through the context's cache, which is keyed by name.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

public class IconEntry {
  public Bitmap bitmap;
  protected String name;
  protected int orientation;
  protected BitmapTexture texture;

  public IconEntry() {
    texture = null;
  }

  public BitmapTexture getTexture(GL10 gl, GlContext glContext) {
    int textureId = glContext.textureCache.get(name);
    // Rebuild when nothing is cached or the cached texture id changed.
    if (texture == null || textureId == 0 || texture.getTextureId() != textureId) {
      texture = new BitmapTexture(gl, bitmap, orientation, textureId);
      // Only a newly created texture id is stored; an id already in the cache is reused by the
      // rebuilt quad.
      if (textureId == 0) {
        glContext.textureCache.put(name, texture.getTextureId());
      }
    }

    return texture;
  }
}
