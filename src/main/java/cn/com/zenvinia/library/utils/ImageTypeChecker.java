/*
 * Decides whether a path is a GIF. An extension of "gif" in any letter case answers true at once,
 * and any other non-empty extension answers false. Only a path with no extension is opened and
 * judged by its first ten bytes.
 */
package cn.com.zenvinia.library.utils;

import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;

public final class ImageTypeChecker {
    public static boolean isGifImage(String path) {
        String s = "";
        // A path with no dot or a trailing dot leaves s empty. A null path does too, and then
        // opening it throws and false is returned.
        if (path != null && path.lastIndexOf(".") != -1) {
            s = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
        }
        boolean tag = false;
        if (s.equals("gif")) {
            tag = true;
        } else if (TextUtils.isEmpty(s)) {

            FileInputStream is = null;
            byte[] bs = new byte[10];

            int read;
            try {
                is = new FileInputStream(path);
                read = is.read(bs);
            } catch (Exception ex) {
                return false;
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }

            // Files shorter than ten bytes return false. Only the header match marked gif sets
            // true; the png and jpg branches keep false.
            if (read != 10) {
                return false;
            }

            if (bs[0] == 71 && bs[1] == 73 && bs[2] == 70) {
                tag = true;    //gif
            } else if (bs[1] == 80 && bs[2] == 78 && bs[3] == 71) {
                tag = false;    //png
            } else if (bs[6] == 74 && bs[7] == 70 && bs[8] == 73 && bs[9] == 70) {
                tag = false;    //jpg
            }
        }

        return tag;
    }
}
