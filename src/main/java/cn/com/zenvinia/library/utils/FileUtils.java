/*
 * File helpers for copying, recursive deletion, size in kilobytes and saving a Bitmap as JPEG.
 * getSizeInKb walks directories through getDirectoryBytes, which recurses and sums getFileBytes
 * for each plain file. The other methods stand alone and report failure by returning false rather
 * than throwing.
 */
package cn.com.zenvinia.library.utils;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class FileUtils {
    /**
     * Streams srcFile into destFile in 4096-byte chunks, replacing any existing content of
     * destFile. Any IOException, including a missing source, yields false, and both streams are
     * closed either way.
     */
    public static boolean copyFile(File srcFile, File destFile) {
        boolean result = false;
        FileInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new FileInputStream(srcFile);
            out = new BufferedOutputStream(new FileOutputStream(destFile));
            byte[] buffer = new byte[4096];
            int len;
            while (-1 != (len = in.read(buffer))) {
                out.write(buffer, 0, len);
            }
            out.flush();
            result = true;
        } catch (IOException e) {
            result = false;
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }
        return result;
    }

    /**
     * Returns true only if f itself was deleted. For a directory the children are removed first,
     * because File.delete fails on a non-empty directory, and their own results are ignored. A
     * file that cannot be deleted now is scheduled for deletion at exit and false is returned;
     * null or nonexistent paths return false.
     */
    public static boolean deleteRecursively(File f) {
        boolean result = false;
        if (f != null) {
            if (f.isFile()) {
                if (!f.delete()) f.deleteOnExit();
                else result = true;
            } else if (f.isDirectory()) {
                File[] subF = f.listFiles();
                if (subF != null) {
                    for (File s : subF) deleteRecursively(s);
                }
                result = f.delete();
            }
        }
        return result;
    }

    public static double getSizeInKb(String path) {
        File file = new File(path);
        long blockSize = 0L;

        try {
            if (file.isDirectory()) {
                blockSize = getDirectoryBytes(file);
            } else {
                blockSize = getFileBytes(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("获取文件大小", "获取失败!");
        }
        // Bytes are divided by 1024 and rounded to two decimals with US symbols, so the text
        // always uses a dot that Double.valueOf can parse. For example, 1536 bytes formats as
        // "1.50" and gives 1.5, and 0 bytes formats as ".00", which parses to 0.0.
        return Double.valueOf(new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)).format(blockSize / 1024.0));
    }

    /**
     * 获取目录容量大小
     */
    private static long getDirectoryBytes(File f) throws IOException {
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size += getDirectoryBytes(flist[i]);
            } else {
                size += getFileBytes(flist[i]);
            }
        }
        return size;
    }

    /**
     * 获取文件byte大小
     */
    private static long getFileBytes(File f) throws IOException {
        long size = 0;
        FileInputStream fis = null;
        if (!f.exists()) {
            f.createNewFile();// 创建文件
            LogUtils.error("获取文件大小", "文件不存在!");
        } else {
            fis = new FileInputStream(f);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        }
        return size;
    }

    /**
     * Writes bm at JPEG quality 100 and returns the result of compress. The finally block flushes
     * and closes the stream and recycles bm whether or not the write worked, so callers must not
     * use the bitmap afterwards. A null bitmap returns false without opening the file.
     */
    public static boolean saveBitmapAsJpeg(Bitmap bm, String dstPath) {
        if (bm != null) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(dstPath);
                return bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (IOException io_ex) {
                io_ex.printStackTrace();
                return false;
            } finally {
                if (fos != null) {
                    try {
                        fos.flush();
                    } catch (IOException flush_ex) {
                        flush_ex.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException close_ex) {
                        close_ex.printStackTrace();
                    }
                }
                if (!bm.isRecycled()) {
                    bm.recycle();
                }
            }
        }
        return false;
    }
}
