/*
 * Keeps a normal icon and an optional selected icon for one marker; lookups for the selected state
 * fall back to the normal entry, and textures come from whichever entry is chosen.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

public class IconStyle {
  protected IconEntry normalStyle;
  protected IconEntry selectedStyle;

  public float opacity = 0.0F;

  public boolean flat = false;

  public IconStyle() {
    normalStyle = null;
    selectedStyle = null;
  }

  /**
   * A null bitmap or name leaves the current entry unchanged; the anchor becomes the texture's
   * anchor mode, where 1 centers the quad vertically.
   */
  public void setIcon(boolean selected, Bitmap bmp, String iconName, int anchor) {
    if (bmp == null || iconName == null) {
      return;
    }
    IconEntry entry = new IconEntry();
    entry.bitmap = bmp;
    entry.name = iconName;
    entry.orientation = anchor;

    if (selected) {
      selectedStyle = entry;
    } else {
      this.normalStyle = entry;
    }
  }

  public BitmapTexture getTexture(GL10 gl, GlContext textureCache, boolean selected) {
    IconEntry entry = normalStyle;
    if (selected && selectedStyle != null) {
      entry = selectedStyle;
    }

    // Returns null when no normal icon was set and the selected one is absent or not asked for.
    return entry != null ? entry.getTexture(gl, textureCache) : null;
  }

  public IconEntry getStyle(boolean selected) {
    IconEntry entry = normalStyle;
    if (selected && selectedStyle != null) {
      entry = selectedStyle;
    }
    return entry;
  }
}
