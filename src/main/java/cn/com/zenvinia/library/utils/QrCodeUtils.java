/*
 * Encodes a string as a 240x240 QR code with UTF-8 text and error-correction level H, paints set
 * modules black and the rest white into an ARGB bitmap, and writes it as a quality-100 JPEG to
 * filename. Returns true only when the JPEG is written; empty content and encoding or I/O errors
 * give false.
 */
package cn.com.zenvinia.library.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class QrCodeUtils {

    public static boolean saveQrCode(final String content, final String filename) {
        try {
            // Empty content exits with false before any encoding work is done.
            if ("".equals(content))
                return false;
            int WIDTH = 240;
            int HEIGHT = 240;
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 内容所使用字符集编码
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            new QRCodeWriter();
            BarcodeFormat format = BarcodeFormat.QR_CODE;
            if (content.isEmpty()) {
                throw new IllegalArgumentException("Found empty contents");
            }
            if (format != BarcodeFormat.QR_CODE) {
                throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
            }
            ErrorCorrectionLevel defaultLevel = ErrorCorrectionLevel.L;
            ErrorCorrectionLevel requestedLevel = (ErrorCorrectionLevel) hints.get(EncodeHintType.ERROR_CORRECTION);
            ErrorCorrectionLevel errorCorrectionLevel = requestedLevel != null ? requestedLevel : defaultLevel;
            Integer marginHint = (Integer) hints.get(EncodeHintType.MARGIN);
            int margin = marginHint != null ? marginHint.intValue() : 4;
            // QRCodeWriter scales the module grid, quiet zone included, to fit the requested
            // 240x240 matrix.
            BitMatrix bm = new QRCodeWriter().encode(content, format, WIDTH, HEIGHT, hints);
            int[] pixels = new int[WIDTH * HEIGHT];
            for (int y = 0; y < HEIGHT; y++) {
                for (int x = 0; x < WIDTH; x++) {
                    if (bm.get(x, y)) {
                        // Row-major index: module (x=5, y=2) lands at 2 * 240 + 5 = 485; set
                        // modules become opaque black, all others opaque white.
                        pixels[y * WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * WIDTH + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
            // try-with-resources closes the stream whether or not compress succeeds, and the
            // method's result is compress's success flag.
            try (FileOutputStream out = new FileOutputStream(filename)) {
                return bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (WriterException | IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
