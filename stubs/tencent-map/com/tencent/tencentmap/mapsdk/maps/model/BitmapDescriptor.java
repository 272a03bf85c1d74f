package com.tencent.tencentmap.mapsdk.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for the Tencent map SDK's BitmapDescriptor (outside code that no registry serves): a
 * marker icon, kept as what it was made from (a drawable resource id or a bitmap). The map view
 * decodes a resource the first time it draws it.
 */
public final class BitmapDescriptor {
    private final int resourceId;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable resource id this icon was made from, or 0 if it was made from a bitmap. */
    public int getResourceId() {
        return resourceId;
    }

    /** The icon as a bitmap, decoding the resource on first use; null if it cannot be decoded. */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resourceId != 0 && context != null) {
            try {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            } catch (RuntimeException e) {
                bitmap = null;
            }
        }
        return bitmap;
    }
}
