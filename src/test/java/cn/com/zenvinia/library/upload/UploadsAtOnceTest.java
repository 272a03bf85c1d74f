/*
 * Queues five uploads back to back on the UploadQueue singleton, then settles up to ten times
 * until all five callbacks have reported. It repeats this for three rounds on the same queue, so
 * each round starts from whatever the previous round left. Each path must then be no longer
 * uploading and must have a URL recorded.
 */
package cn.com.zenvinia.library.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.zenvinia.library.LocalGallery.PhoneMediaStore;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.mlsz.start.Phone;

/** Five photos picked for a report upload at once, as the report form queues them, each time. */
@RunWith(RobolectricTestRunner.class)
public class UploadsAtOnceTest {

    @Test
    public void fivePhotosAtOnceAllKeepTheirUrls() throws Exception {
        Phone.backend();
        PhoneMediaStore store = PhoneMediaStore.install();
        // All three rounds use one store and one queue, so a round's leftovers can affect the
        // next.
        for (int round = 0; round < 3; round++) {
            List<String> paths = new ArrayList<>();
            Map<String, UploadResult> results = new HashMap<>();
            // The list holds a reference to every callback until the round's checks end.
            List<ResultCallback> callbacks = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                // The file name joins round and index, so round 0 index 2 is "at02.jpg", and every
                // name in the three rounds is different.
                String path = store.addImage("Camera", "at" + round + i + ".jpg", System.currentTimeMillis()).getAbsolutePath();
                // The lambda captures its own path, so results are keyed by the file each callback
                // was queued for.
                ResultCallback callback = result -> results.put(path, result);
                paths.add(path);
                callbacks.add(callback);
                // Queued without waiting, so all five are in the queue together.
                UploadQueue.getInstance().upload(path, 0, callback);
            }
            // Ends early once every path has a result.
            for (int i = 0; i < 10 && results.size() < paths.size(); i++) {
                Phone.settle();
            }
            assertEquals(paths.size(), results.size());
            for (String path : paths) {
                assertFalse(path, UploadQueue.getInstance().isUploading(path));
                assertTrue(path, MessageUtil.isUrl(UploadQueue.getInstance().getUploadedUrl(path)));
            }
        }
    }
}
