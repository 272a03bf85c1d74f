package cn.com.zenvinia.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Image file helpers.
 */
public final class ImageUtil {

    /**
     * Longest side of an image prepared for upload, in pixels.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the image at uri scaled down to at most MAX_SIDE pixels a side, writes it as a JPEG
     * (quality 80) named after imageId into the cache folder "upload", and returns that file's
     * path; null when the image can't be read or written.
     */
    public static String compressToFile(Context context, Uri uri, String imageId) {
        if (context == null || uri == null) {
            return null;
        }
        InputStream in = null;
        FileOutputStream out = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            IoUtils.closeQuietly(in);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                return null;
            }
            File dir = new File(context.getCacheDir(), "upload");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "img_" + imageId + ".jpg");
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            bitmap.recycle();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }
}
