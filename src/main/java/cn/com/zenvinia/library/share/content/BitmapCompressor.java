package cn.com.zenvinia.library.share.content;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Turns a bitmap into bytes, e.g. for a WeChat message thumbnail.
 */
public final class BitmapCompressor {

    /**
     * The bitmap compressed as PNG.
     */
    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
