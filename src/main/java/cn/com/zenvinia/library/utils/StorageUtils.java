/*
 * Resolves the path of a cache directory, optionally with a subdirectory created on demand, and
 * returns null unless external storage reports mounted read-write. The mount state is cached in
 * storageState. The first resolve also registers a lazily built media receiver on the application
 * context for mount, unmount, eject and removal broadcasts, and keeps the cached state only if
 * that registration succeeds. refreshStorageState re-queries the state for the rest of the
 * package.
 */
package cn.com.zenvinia.library.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Environment;

import java.io.File;

public final class StorageUtils {
    /**
     * -1 means not yet queried; otherwise 0 is mounted read-write, 1 read-only, 2 any other state.
     */
    private static volatile int storageState = -1;
    private static volatile boolean receiverRegistered = false;
    private static final LazyHolder<BroadcastReceiver, Void> mediaReceiverHolder = new MediaReceiverLazyHolder();
    private static final Object storageLock = new Object();

    static void refreshStorageState() {
        storageState = queryStorageState();
    }

    /**
     * Returns false only when no application context is available; once registered, later calls
     * return true without taking the lock.
     */
    private static boolean registerMediaReceiver(Context context) {
        boolean ok = true;
        if (!receiverRegistered) {
            if (context != null && context.getApplicationContext() != null) {
                synchronized (mediaReceiverHolder) {
                    if (!receiverRegistered) {
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
                        filter.addAction("android.intent.action.MEDIA_EJECT");
                        filter.addAction("android.intent.action.MEDIA_MOUNTED");
                        filter.addAction("android.intent.action.MEDIA_REMOVED");
                        filter.addAction("android.intent.action.MEDIA_UNMOUNTED");
                        // Media broadcasts carry a file: URI, so the filter must accept that
                        // scheme for them to match.
                        filter.addDataScheme("file");
                        context.getApplicationContext().registerReceiver(mediaReceiverHolder.get(), filter);
                        receiverRegistered = true;
                    }
                }
            } else {
                ok = false;
            }
        }
        return ok;
    }

    private static int queryStorageState() {
        String state = Environment.getExternalStorageState();
        return "mounted".equals(state) ? 0 : ("mounted_ro".equals(state) ? 1 : 2);
    }

    public static String getStorageDir(Context context, String subDir) {
        return resolveStorageDir(context, subDir);
    }

    private static String resolveStorageDir(Context context, String subDir) {
        String storageDir = null;
        int state;
        // state is a flag, 1 when storage is mounted read-write and 0 otherwise: a cached
        // storageState of 0 gives 1, while 1 or 2 gives 0.
        if (storageState != -1) {
            state = storageState == 0 ? 1 : 0;
        } else {
            int newState = queryStorageState();
            // If registration fails, the fresh reading is still used but not cached, so the next
            // call queries again.
            if (registerMediaReceiver(context)) {
                storageState = newState;
            }
            state = newState == 0 ? 1 : 0;
        }
        String rootDir = null;
        if (state != 0) {
            File rootFile = CacheDirs.getCacheDir(context);
            rootDir = rootFile == null ? null : rootFile.getAbsolutePath();
        }
        if (rootDir != null) {
            // A null or empty subDir yields the cache root itself.
            if (subDir != null && subDir.length() != 0) {
                File dirFile = new File(rootDir + File.separator + subDir);
                // A path that exists as a plain file is deleted and replaced by a directory;
                // storageLock keeps concurrent callers from racing on the same path.
                if (!dirFile.exists() || !dirFile.isDirectory()) {
                    synchronized (storageLock) {
                        if (!dirFile.isDirectory()) {
                            dirFile.delete();
                            dirFile.mkdirs();
                        } else if (!dirFile.exists()) {
                            dirFile.mkdirs();
                        }
                    }
                }
                storageDir = dirFile.getAbsolutePath();
            } else {
                storageDir = rootDir;
            }
        }
        return storageDir;
    }
}
