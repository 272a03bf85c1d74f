/*
 * Paths fixed once when the class loads: the external storage root, then a directory named after
 * the package, which needs AppApplication.instance set.
 */
package cn.com.zenvinia.mlsz.event;

import android.os.Environment;

import cn.com.zenvinia.mlsz.app.AppApplication;

final class StoragePaths {

    static final String externalStorageRoot = Environment.getExternalStorageDirectory().getPath();

    // app 存储的路径
    static final String appStorageDir = externalStorageRoot + "/" + AppApplication.instance.getPackageName();
}
