/*
 * Loads the text of the "debug" asset and decodes it into a bitmap with BitmapScaler. When that
 * succeeds it wraps the bitmap in an IconStyle, and draw renders the style's texture pushed back
 * by the map depth. Any failure while loading is only logged, and draw then does nothing.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class DebugMarker {
	private Bitmap debugBitmap = null;
	/**
	 * True only when decoding gave a bitmap, which is also when debugRenderer is created, so draw
	 * never reaches a null renderer.
	 */
	private boolean loaded = false;
	private IconStyle debugRenderer = null;

	public DebugMarker(Context context) {
		try {
			InputStream inputStream = AssetLoader.openAsset(context, "debug");
			if (inputStream != null) {
				try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				// Reads the whole asset into memory in chunks of up to 4096 bytes.
				while ((n = inputStream.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				byte[] array = out.toByteArray();
				// The bytes become a String in the platform default charset before decoding.
				String base64Url = new String(array);
				this.debugBitmap = BitmapScaler.decodeBitmap(base64Url, 25);
				if (this.debugBitmap != null) {
					this.loaded = true;
				}
				} finally {
					// The finally block closes the stream even when reading or decoding throws.
					inputStream.close();
				}
			}
		} catch (Throwable localThrowable) {
			// Catches Throwable, so a loading failure never escapes the constructor.
			Log.w("DebugMarker",
					"Get exection:" + localThrowable.getMessage());
		}
		if (this.debugBitmap != null) {
			this.debugRenderer = new IconStyle();
			this.debugRenderer.setIcon(false, this.debugBitmap,
					getDebugInfo(), 1);
		}
	}

	public String getDebugInfo() {
		// Encodes the current bitmap again on every call.
		return BitmapScaler.encodeBitmap(this.debugBitmap);
	}

	public void draw(GL10 g, GlContext mapContext) {
		if (!this.loaded)
			return;
		g.glPushMatrix();
		// The translation sits between push and pop, so the matrix is restored for whatever is
		// drawn next.
		g.glTranslatef(0.0F, 0.0F, -mapContext.getDepth());
		RGBATexture objMarkerTexture = this.debugRenderer.getTexture(g,
				mapContext, false);
		objMarkerTexture.draw(g);
		g.glPopMatrix();
	}
}
