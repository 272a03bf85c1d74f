/*
 * Picks the app's external cache directory. On API 8 and later it comes from the platform.
 * Otherwise it is built as Android/data/<package>/cache under external storage and created when
 * missing.
 */
package cn.com.zenvinia.library.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

class CacheDirs {
	private static final File externalDataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"),
			"data");

	@SuppressLint("NewApi")
	public static File getCacheDir(Context context) {
		File cacheDir;
		if (Build.VERSION.SDK_INT >= 8) {
			cacheDir = context.getExternalCacheDir();
		} else {
			// The class lock keeps two callers from building the directory at the same time.
			synchronized (CacheDirs.class) {
				String sPackageName = "" + context.getPackageName();
				cacheDir = new File(new File(externalDataDir, sPackageName), "cache");

				if (!cacheDir.exists()) {
					try {
						new File(externalDataDir, ".nomedia").createNewFile();
					} catch (IOException e) {
						Log.i("InnerEnvironment", e.getMessage());
					}

					if (!cacheDir.mkdirs()) {
						Log.w("InnerEnvironment", "Unable to create external cache directory");
						// Null tells the caller that no cache directory could be made.
						return null;
					}
				}
			}
		}
		return cacheDir;
	}
}
