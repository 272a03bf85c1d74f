/*
 * Keeps the map engine's small persistent settings and its data directories. One shared instance,
 * created on the first getInstance call, opens a private SharedPreferences file and fixes three
 * paths once. The render and satellite data paths sit under a storage root picked by mount state,
 * permissions and free space. The config path always sits under the app's internal files
 * directory. Each get/put pair stores an int or long under a fixed prefix plus the caller's key
 * and reads 0 when nothing was written; puts use commit, so they write synchronously and return
 * whether the write succeeded.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import cn.jiajixin.nuwa.Hack;

public class MapConfigStore {
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile MapConfigStore instance;
    private String configPath;
    private String renderPath;
    private String satPath;
    private SharedPreferences prefs = null;

    /**
     * Only the first caller's context is used; later calls return the same instance whatever
     * context they pass, and the paths are never recomputed even if storage state changes later.
     */
    public static MapConfigStore getInstance(Context context) {
        if (instance == null) {
            synchronized (MapConfigStore.class) {
                if (instance == null) {
                    instance = new MapConfigStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private MapConfigStore(Context context) {
        this.prefs = context.getSharedPreferences("com.tencent.tencentmap.mapsdk.maps.offlinemap", 0);
        // Must run before the two data paths are built because both are appended to the chosen
        // root; configPath does not use it.
        String storage = chooseStorageRoot(context);
        renderPath = storage + "/tencentmapsdk/data/v3/render/";
        this.satPath = (storage + "/tencentmapsdk/data/sat/");
        configPath = context.getFilesDir().getAbsolutePath() + "/config/";
        // links the class to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public int getMapConfigVersion(String key) {
        // The key is appended as is, so "a" and "b" are separate entries and a null key becomes
        // "mapConfigVersion_null".
        return this.prefs.getInt("mapConfigVersion_" + key, 0);
    }

    public boolean putMapConfigVersion(int version, String key) {
        return this.prefs.edit().putInt("mapConfigVersion_" + key, version).commit();
    }

    public long getLastCheckTime() {
        return this.prefs.getLong("mapConfigLastCheckTime", 0L);
    }

    public boolean putLastCheckTime(long time) {
        return this.prefs.edit().putLong("mapConfigLastCheckTime", time).commit();
    }

    public int getPoiIcon(String key) {
        return this.prefs.getInt("mapPoiIcon_" + key, 0);
    }

    public boolean putPoiIcon(int version, String key) {
        return this.prefs.edit().putInt("mapPoiIcon_" + key, version).commit();
    }

    public int getPoiIconNavi(String key) {
        return this.prefs.getInt("mapPoiIconNavi_" + key, 0);
    }

    public boolean putPoiIconNavi(int version, String key) {
        return this.prefs.edit().putInt("mapPoiIconNavi_" + key, version).commit();
    }

    public int getPoiIconSat(String key) {
        return this.prefs.getInt("mapPoiIconSat_" + key, 0);
    }

    public boolean putPoiIconSat(int version, String key) {
        return this.prefs.edit().putInt("mapPoiIconSat_" + key, version).commit();
    }

    public int getPoiIconDark(String key) {
        return this.prefs.getInt("mapPoiIconDark_" + key, 0);
    }

    public boolean putPoiIconDark(int version, String key) {
        return this.prefs.edit().putInt("mapPoiIconDark_" + key, version).commit();
    }

    public String getRenderPath() {
        return this.renderPath;
    }

    public String getSatPath() {
        return this.satPath;
    }

    public String getConfigPath() {
        return this.configPath;
    }

    @SuppressLint({"NewApi"})
    private String chooseStorageRoot(Context context) {
        boolean mounted = Environment.getExternalStorageState().equals("mounted");
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= 23) {
            boolean canWrite = context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            boolean canRead = context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0;
            if ((!canWrite) || (!canRead)) {
                granted = false;
            }
        }

        String str;
        if ((mounted) && (granted)) {
            str = Environment.getExternalStorageDirectory().getPath();
            // falls back to internal storage when less than 5 MB are free
            if (getAvailableMegabytes(str) < 5L) {
                str = context.getFilesDir().getPath();
                // When internal storage also has under 5 MB the code goes back to external, so
                // with 3 MB external and 2 MB internal the result is external.
                if (getAvailableMegabytes(str) < 5L) {
                    str = Environment.getExternalStorageDirectory().getPath();
                }
            }
        } else {
            str = context.getFilesDir().getPath();
        }
        return str;
    }

    public long getAvailableMegabytes(String path) {
        long l = 0L;
        try {
            StatFs statFs = new StatFs(path);
            long size = statFs.getBlockSize();
            // size is a long, so the product is computed in 64 bits: 2,560 blocks of 4,096 bytes
            // give 10,485,760 bytes, which is 10 MB; integer division truncates, so 5.9 MB reports
            // 5.
            l = statFs.getAvailableBlocks() * size / 1024L / 1024L;
            return l;
        } catch (Exception ignored) {
        }
        // Any failure, such as a path StatFs cannot read, yields 0, which chooseStorageRoot treats
        // as under 5 MB.
        return l;
    }
}
