/*
 * Builds the path of the Nuwa patch jar inside the app's internal files directory, with one
 * subdirectory per app version name, so a patch stored for one version is never looked up by
 * another.
 */
package cn.com.zenvinia.mlsz.event;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class NuwaPatchPath {

    private static String nuwaVersionDir;

    /**
     * Cached per process, so later calls reuse the first version name found. Example: files dir
     * /data/data/cn.com.zenvinia.mlsz/files and version 1.2 give
     * .../files/cn.com.zenvinia.mlsz/nuwa_1.2/patch.jar.
     */
    public static final String getNuwaPatchPath(Context context) {

        // The "/nuwa_" prefix makes the cached value non-empty, so the lookup below happens at
        // most once per process.
        if (TextUtils.isEmpty(nuwaVersionDir)) {
            String versionName = "v0.0";
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager
                        .GET_ACTIVITIES);
                // A failed lookup or a null PackageInfo falls back to v0.0, giving /nuwa_v0.0/; a
                // null versionName gives /nuwa_null/.
                versionName = pi != null ? pi.versionName : "v0.0";
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            nuwaVersionDir = "/nuwa_" + versionName + "/";
        }

        // Only the version part is cached; the files dir and package name are read from the given
        // context on every call.
        String nuwaPath =
                context.getFilesDir().getAbsolutePath().concat("/" + context.getPackageName() +
                nuwaVersionDir + "patch.jar");

        return nuwaPath;
    }
}
