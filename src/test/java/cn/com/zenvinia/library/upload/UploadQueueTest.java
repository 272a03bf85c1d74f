/*
 * Uploads photos from the media store through the UploadQueue singleton and waits on its callback
 * by settling up to ten times. It checks result code 2 for a new upload and 1 with the earlier URL
 * for a repeated file. It checks -1 with a message for an empty path or a refused upload. The
 * served URL is fetched and decoded to confirm the photo's size. The static
 * UploadManager.uploadUrl is swapped for the refusal case and put back in a finally block, so
 * later tests see the original.
 */
package cn.com.zenvinia.library.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.upload.UploadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.zenvinia.library.LocalGallery.PhoneMediaStore;
import cn.com.zenvinia.mlsz.start.Phone;

/** Photos queued on UploadQueue go, with the tcy/sign signature, through the cloud upload to the backend. */
@RunWith(RobolectricTestRunner.class)
public class UploadQueueTest {

    /** Collects what the queue reports, by path. */
    static final class Results implements ResultCallback {
        /**
         * Keyed by path, but a Results holds at most the one path it was made for.
         */
        final Map<String, UploadResult> byPath = new HashMap<>();
        private final String path;

        Results(String path) {
            this.path = path;
        }

        @Override
        public void onResult(UploadResult result) {
            // The result is stored under the constructor's path, whatever the result itself
            // carries.
            byPath.put(path, result);
        }
    }

    /**
     * Returns null when no result arrives within ten settles, so a missing callback shows up as a
     * NullPointerException at the first field read.
     */
    private static UploadResult upload(String path) throws Exception {
        Results results = new Results(path);
        UploadQueue.getInstance().upload(path, 0, results);
        // Stops settling as soon as the callback has stored its result.
        for (int i = 0; i < 10 && !results.byPath.containsKey(path); i++) {
            Phone.settle();
        }
        return results.byPath.get(path);
    }

    @Test
    public void queuedPhotosGoToTheBackend() throws Exception {
        Phone.backend();
        PhoneMediaStore store = PhoneMediaStore.install();
        File first = store.addImage("Camera", "up1.jpg", System.currentTimeMillis());
        File second = store.addImage("Camera", "up2.jpg", System.currentTimeMillis());

        UploadResult one = upload(first.getAbsolutePath());
        UploadResult two = upload(second.getAbsolutePath());
        // Code 2 is what a fresh upload reports.
        assertEquals(2, one.resultCode);
        assertEquals(2, two.resultCode);
        String url = (String) one.url;
        // The URL is also the assertion message, so a failure shows the URL that came back.
        assertTrue(url, url.startsWith(Phone.backend().baseUrl() + "files/"));
        // The backend serves each upload back: the photo, as a JPEG of its size.
        InputStream in = new URL(url).openStream();
        Bitmap served = BitmapFactory.decodeStream(in);
        in.close();
        // 320 by 240 is the size the decoded photo must have, so the backend served back the photo
        // that was uploaded.
        assertEquals(320, served.getWidth());
        assertEquals(240, served.getHeight());
        assertTrue(!one.url.equals(two.url));
        // The queue remembers the URL by local path, which the repeat case below relies on.
        assertEquals(url, UploadQueue.getInstance().getUploadedUrl(first.getAbsolutePath()));
    }

    @Test
    public void repeatsAndFailures() throws Exception {
        Phone.backend();
        File photo = PhoneMediaStore.install().addImage("Camera", "again.jpg", System.currentTimeMillis());
        UploadResult first = upload(photo.getAbsolutePath());
        // The same file again is answered from what was uploaded.
        UploadResult again = upload(photo.getAbsolutePath());
        // A second upload of the same path is answered with code 1 and the first URL, without
        // uploading again.
        assertEquals(1, again.resultCode);
        assertEquals("已经上传过了！", again.message);
        assertEquals(first.url, again.url);

        // An empty path finds no local file and reports -1.
        UploadResult none = upload("");
        assertEquals(-1, none.resultCode);
        assertEquals("找不到本地文件！", none.message);

        // The upload server refusing the file is reported as a failure.
        String url = UploadManager.uploadUrl;
        // The static upload URL is shared by every upload, so it is restored in finally even if an
        // assertion fails.
        try {
            // A path under the API base that the backend does not serve, so the upload is refused.
            UploadManager.uploadUrl = Phone.backend().apiBaseUrl() + "no/such/upload";
            // A new file, so the queue cannot answer from an earlier upload with code 1.
            File refused = PhoneMediaStore.install().addImage("Camera", "refused.jpg", System.currentTimeMillis());
            UploadResult result = upload(refused.getAbsolutePath());
            assertEquals(-1, result.resultCode);
            assertEquals("上传失败!", result.message);
        } finally {
            UploadManager.uploadUrl = url;
        }
    }
}
