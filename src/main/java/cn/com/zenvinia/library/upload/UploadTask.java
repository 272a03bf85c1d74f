/*
 * Uploads one image file. run decodes the file, downsampled if needed, re-encodes it as JPEG and
 * hands the bytes to a shared UploadManager as a PhotoUploadTask. The owner must set appId,
 * bucket, sign and quality before submitting the task to an executor. Decode and setup failures
 * are reported inside run to the TaskCallback and then to the caller's ResultCallback. The
 * upload's own outcome arrives later through UploadTaskListener.
 */
package cn.com.zenvinia.library.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.mlsz.app.AppApplication;

import com.tencent.upload.Const;
import com.tencent.upload.UploadManager;
import com.tencent.upload.task.impl.PhotoUploadTask;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;

public class UploadTask implements Runnable {
    /**
     * Shared by all tasks and created by the first run using that task's appId; later tasks reuse
     * it whatever their appId. volatile supports the double-checked creation in run.
     */
    private static volatile UploadManager uploadManager = null;

    private static final String TAG = UploadTask.class.getSimpleName();

    /**
     * The same key UploadQueue uses: the hash of the path.
     */
    int taskId;

    String filePath;
    /**
     * Held weakly; if the referent is collected before run reads it, no result is delivered.
     */
    WeakReference<ResultCallback> callback;
    TaskCallback listener;

    String appId;
    String bucket;
    String sign;

    /**
     * Set only in run once the JPEG bytes are ready, so cancel does nothing before then.
     */
    private PhotoUploadTask uploadTask;

    /**
     * 1 downsamples to about 800x800 before the first decode; any other value tries full size
     * first.
     */
    int quality = 0;
    @SuppressWarnings("unused")
    private int mode = 1;

    /**
     * Returns null only for an empty path.
     */
    public static UploadTask create(String filePath, ResultCallback callback, TaskCallback listener) {
        UploadTask task = null;
        if (!TextUtils.isEmpty(filePath)) {
            task = new UploadTask(filePath, callback, listener);
        }
        return task;
    }

    private UploadTask(String filePath, ResultCallback callback, TaskCallback listener) {
        taskId = filePath.hashCode();
        this.filePath = filePath;
        this.callback = new WeakReference<ResultCallback>(callback);
        this.listener = listener;
    }

    /**
     * 取消正在进行的上传任务，取消成功后通知监听者
     */
    public final void cancel() {
        // onTaskCancelled fires only when UploadManager.cancel reports success.
        if (uploadManager != null && uploadTask != null) {
            boolean cancelResult;
            cancelResult = uploadManager.cancel(uploadTask.getTaskId());
            if (cancelResult) {
                if (listener != null) {
                    listener.onTaskCancelled(this);
                }
            }
        }
    }

    @Override
    public void run() {
        if (uploadManager == null) {
            synchronized (UploadTask.class) {
                // The second null check, made under the class lock, stops two executor threads
                // from both creating a manager.
                if (uploadManager == null) {
                    uploadManager = new UploadManager(AppApplication.instance, appId, Const.FileType.Photo, "persistenceId");
                }
            }
        }
        ResultCallback callback;
        if (this.callback == null) {
            callback = null;
        } else {
            // Resolved once here; UploadTaskListener then holds this reference strongly until the
            // upload ends.
            callback = this.callback.get();
        }
        // One result object per run, filled in by whichever path ends the task.
        UploadResult result = new UploadResult();
        result.task = this;
        String filePath = this.filePath;
        try {
            Bitmap b = decodeBitmap(filePath, quality);
            if (b != null) {
                byte[] bytes = compressToJpeg(b);
                uploadTask = new PhotoUploadTask(bytes, new UploadTaskListener(this, callback, result));
                uploadTask.setBucket(bucket);
                uploadTask.setAuth(sign);
                uploadManager.upload(uploadTask);
            } else {
                // A null bitmap means the file could not be decoded or both decode attempts ran
                // out of memory; the queue is told first, then the caller gets resultCode -1.
                LogUtils.error(TAG, "decode file error filepath=" + filePath);
                if (listener != null) {
                    listener.onTaskFailed(this);
                }
                if (callback != null) {
                    result.success = false;
                    result.resultCode = -1;
                    result.message = "上传失败!";
                    result.taskId = taskId;
                    notifyResult(callback, result);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            if (listener != null) {
                listener.onTaskFailed(this);
            }
            if (callback != null) {
                result.success = false;
                result.resultCode = -1;
                result.message = "上传失败!";
                result.taskId = taskId;
                notifyResult(callback, result);
            }
        }

    }

    /**
     * Works like UploadQueue.notifyResult but posts an UploadTaskResultNotifier; it is
     * package-private so UploadTaskListener can use it.
     */
    void notifyResult(final ResultCallback callback, final UploadResult result) {
        if (result != null && callback != null) {
            if (NetworkUtils.isMainThread()) {
                callback.onResult(result);
            } else {
                NetworkUtils.post(new UploadTaskResultNotifier(this, callback, result));
            }
        }
    }

    private static Bitmap decodeBitmap(String filePath, int quality) {

        Bitmap b = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // The bounds-only pass fills outWidth and outHeight without pixels; calculateSampleSize
        // relies on them.
        BitmapFactory.decodeFile(filePath, opts);

        opts.inJustDecodeBounds = false;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inPurgeable = true;
        opts.inInputShareable = true;

        /* 尺寸压缩 */
        if (quality == 1) {
            opts.inSampleSize = calculateSampleSize(opts, 800, 800);
        }

        try {
            b = BitmapFactory.decodeFile(filePath, opts);
        } catch (OutOfMemoryError e) {
            LogUtils.error(TAG, "outof memory error " + e.getMessage() + " quality:" + quality + " size:"
                + opts.outWidth + " " + opts.outHeight);
            // Example, 4000x3000 image: for quality 0 the retry uses max(round(5), round(3.75)) =
            // 5; otherwise it uses max(round(6.25), round(4.69)) = 6. If the retry also fails,
            // null is returned.
            if (quality == 0) {
                opts.inSampleSize = calculateSampleSize(opts, 800, 800);
            } else {
                opts.inSampleSize = calculateSampleSize(opts, 640, 640);
            }

            try {
                b = BitmapFactory.decodeFile(filePath, opts);
            } catch (OutOfMemoryError e1) {
                LogUtils.error(TAG, "outof memory error " + e1.getMessage() + " quality:" + quality + " size:"
                    + opts.outWidth + " " + opts.outHeight);

            }
        }
        return b;
    }

    /**
     * Rounds each ratio to the nearest integer and takes the larger one; it returns 1 when both
     * sides fit. Example: 1000x900 against 800 gives round(1.25) = 1 and round(1.125) = 1, so the
     * image stays full size.
     */
    private static int calculateSampleSize(final BitmapFactory.Options opts, final int picWidth, final int picHeight) {

        final int w = opts.outWidth;
        final int h = opts.outHeight;
        int inSampleSize = 1;

        /* 预处理缩放 */
        if (w > picWidth || h > picHeight) {
            int widthRatio = Math.round(w * 1.0f / picWidth);
            int heightRatio = Math.round(h * 1.0f / picHeight);
            inSampleSize = Math.max(widthRatio, heightRatio);

        }
        return inSampleSize;

    }

    /**
     * Bitmap转byte[]
     */
    private static byte[] compressToJpeg(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bao);
        } catch (Exception e) {
            LogUtils.error(TAG, "bitmap2 byte error " + e.getMessage());
        }

        return bao.toByteArray();
    }
}
