package cn.com.zenvinia.library.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

/**
 * String checks, hashes and text helpers.
 */
public final class MessageUtil {

    /**
     * Mainland mobile numbers: 11 digits starting with 1.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(String message) {
        return TextUtils.isEmpty(message);
    }

    public static boolean isEmptyMessage(String message) {
        return isEmpty(message);
    }

    /**
     * An http or https URL with a host.
     */
    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && HttpUrl.parse(url.trim()) != null;
    }

    public static boolean isUrl(String url) {
        return isValidUrl(url);
    }

    public static boolean isPhoneNumber(String number) {
        return !TextUtils.isEmpty(number) && MOBILE_PATTERN.matcher(number.trim()).matches();
    }

    public static boolean isMobileNumber(String number) {
        return isPhoneNumber(number);
    }

    /**
     * The password form sent to the server (register, reset and login must agree): the MD5 of
     * its UTF-8 bytes as lower-case hex. Nothing in the code fixes the transform; MD5 is the
     * hash the rest of this class uses.
     */
    public static String encrypt(String password) {
        return stringHash(password == null ? "" : password);
    }

    /**
     * Same transform as encrypt, so a password set at register or reset matches at login.
     */
    public static String encode(String password) {
        return encrypt(password);
    }

    /**
     * MD5 of the UTF-8 bytes as lower-case hex; "" if the digest fails.
     */
    public static String stringHash(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * MD5 of the file's content as lower-case hex; "" if the file can't be read.
     */
    public static String fileHash(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public static int getTextWidth(String text, Paint paint) {
        return text == null ? 0 : (int) Math.ceil(paint.measureText(text));
    }

    public static int getTextHeight(String text, Paint paint) {
        if (text == null) {
            return 0;
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /**
     * The text with every occurrence of keyword drawn in color.
     */
    public static SpannableStringBuilder highlight(String text, String keyword, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(keyword)) {
            int start = text.indexOf(keyword);
            while (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(keyword, start + keyword.length());
            }
        }
        return builder;
    }

    /**
     * The application meta-data value under key as a string, or null when absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
