/*
 * Builds cache subdirectory paths under StoragePaths.appStorageDir. The first use loads
 * StoragePaths, which needs AppApplication.instance set. Paths are only built; no directories are
 * created.
 */
package cn.com.zenvinia.mlsz.event;

/**
 * 用于区分[图片]，[文件] 缓存路径
 */
public final class CachePaths {

    // 图片缓存目录
    public static final String getImageCacheDir() {
        return StoragePaths.appStorageDir + "/imageCache";
    }

    // 照片目录
    public static final String getImagePhotoDir() {
        return StoragePaths.appStorageDir + "/imagePhoto";
    }

    // 用于存放app下载相关文件
    public static final String getDownloadCacheDir() {
        return StoragePaths.appStorageDir + "/downloadCache";
    }

    // 用于存放app下二维码图片
    public static final String getQrCodePhotoDir() {
        return StoragePaths.appStorageDir + "/qrCodePhoto";
    }
}
