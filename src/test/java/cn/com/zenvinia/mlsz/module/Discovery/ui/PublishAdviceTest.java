/*
 * Drives PublishAdviceActivity against the test backend, with the photo picker replaced by results
 * fed straight into onActivityResult. Those results point at real JPEG files in the cache
 * directory. The helpers open the screen, build picker results and publish by typing into
 * content_et and tapping the title bar's right control. The first test checks the new entry at the
 * head of the backend's live "advice" array, then removes it in a finally so later tests see the
 * original size. The other tests check the validation toasts and how many grid cells there are as
 * photos are added and deleted.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.zenvinia.library.photo.model.ImageBean;
import cn.com.zenvinia.library.photo.ui.PictureSelectActivity;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.start.Phone;

/** Publish advice (advice/doAdvice): text of 2-600 characters and up to 4 photos, then its detail. */
@RunWith(RobolectricTestRunner.class)
public class PublishAdviceTest {

    /** What the picker hands back for request 1: the picked files under "images". */
    static Intent picked(Activity activity, int n) throws Exception {
        // Each of the n beans points at a real file, so the activity has an image to read; for
        // example, n = 2 writes picked0.jpg and picked1.jpg and returns two beans. Later calls
        // overwrite the same names.
        ArrayList<ImageBean> images = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File file = new File(activity.getCacheDir(), "picked" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The try-with-resources closes the stream before the path is stored, so each file
                // is complete when the activity opens it.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ImageBean bean = new ImageBean();
            bean.path = file.getPath();
            images.add(bean);
        }
        Intent data = new Intent();
        data.putExtra("images", images);
        return data;
    }

    static PublishAdviceActivity open() throws Exception {
        PublishAdviceActivity activity = (PublishAdviceActivity) Phone.launch(new Intent(RuntimeEnvironment.getApplication(), PublishAdviceActivity.class));
        // Settling once lets the screen's start-up work run before callers look up its views.
        Phone.settle();
        return activity;
    }

    static void publish(PublishAdviceActivity activity, String text) throws Exception {
        ((EditText) Phone.find(activity, "content_et")).setText(text);
        Phone.tap(Phone.find(activity, "id_global_title_bar_right_textview_layout"), "publish");
        // Settling after the tap lets the validation toast or the publish call finish before the
        // caller asserts on them.
        Phone.settle();
    }

    @Test
    public void adviceWithPhotosIsPublishedAndOpensItsDetail() throws Exception {
        // The test keeps this live array, so comparing its size before and after shows whether the
        // backend stored the advice.
        JSONArray advice = Phone.backend().data().getJSONArray("advice");
        Phone.logIn("13800000001", "123456");
        PublishAdviceActivity activity = open();
        // The add cell offers the photo sources; a row opens the picker for the 4 places left.
        Phone.click(activity, "item_grida_image_layout");
        Phone.clickInDialog(activity, "id_layout_dialog_item_textview");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectActivity.class.getName(), pick.getComponent().getClassName());
        // No photo is picked yet, so all 4 places are offered.
        assertEquals(4, pick.getIntExtra("PictureLimit", 0));
        // Request code 1 with two files stands in for the picker returning, so the counter should
        // read "2".
        activity.onActivityResult(1, Activity.RESULT_OK, picked(activity, 2));
        assertEquals("2", ((TextView) Phone.find(activity, "photo_num_tv")).getText().toString());
        int before = advice.size();
        publish(activity, "建议在公园东门增设自行车停放点。");
        // The activity finishes only after a successful publish, so this waits for the backend's
        // reply.
        DiscoverTest.until(activity::isFinishing);
        try {
            assertEquals(before + 1, advice.size());
            // The newest advice is expected at index 0 of the array.
            JSONObject mine = advice.getJSONObject(0);
            assertEquals("建议在公园东门增设自行车停放点。", mine.getString("content"));
            assertEquals(2, mine.getJSONArray("image_list").size());
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(AdviceDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(mine.getString("id"), next.getStringExtra("ID"));
            Activity detail = Phone.launch(next);
            // The detail loads asynchronously; if polling runs out, the assertTrue below reports
            // the failure.
            DiscoverTest.until(() -> PublicityTest.all(detail).contains("建议在公园东门增设自行车停放点。"));
            assertTrue(PublicityTest.all(detail).contains("建议在公园东门增设自行车停放点。"));
        } finally {
            // Removing only when the size grew keeps a failed publish from dropping an entry that
            // was already there.
            if (advice.size() > before) {
                advice.remove(0);
            }
        }
    }

    @Test
    public void adviceTextMustHold2To600CharactersAndAtMost4Photos() throws Exception {
        JSONArray advice = Phone.backend().data().getJSONArray("advice");
        Phone.logIn("13800000001", "123456");
        PublishAdviceActivity activity = open();
        int before = advice.size();
        // Three rejected inputs in turn: only blanks, one character once the blanks are trimmed,
        // and 601 characters, one past the limit.
        publish(activity, "  ");
        assertTrue(PublicityTest.toast(), PublicityTest.toast().contains("请输入内容"));
        publish(activity, " a ");
        assertTrue(PublicityTest.toast(), PublicityTest.toast().contains("内容不能少于2个字"));
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 601; i++) {
            tooLong.append('字');
        }
        publish(activity, tooLong.toString());
        assertTrue(PublicityTest.toast(), PublicityTest.toast().contains("内容超过字数限制"));
        // None of the rejected inputs reached the backend or started the detail screen.
        assertEquals(before, advice.size());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With 4 photos the "add" cell leaves the grid.
        activity.onActivityResult(1, Activity.RESULT_OK, picked(activity, 4));
        assertEquals("4", ((TextView) Phone.find(activity, "photo_num_tv")).getText().toString());
        // Four children means the grid has no add cell; with fewer photos it holds one cell more
        // than the photo count.
        assertEquals(4, activity.pictureGrid.getChildCount());
    }

    @Test
    public void photosOfAFullGridAreDeletedOneAfterAnother() throws Exception {
        // This call is made only to set up the backend; deleting photos needs no login.
        Phone.backend();
        PublishAdviceActivity activity = open();
        activity.onActivityResult(1, Activity.RESULT_OK, picked(activity, 4));
        Phone.settle();
        assertEquals(4, activity.pictureGrid.getChildCount());
        // Each tap deletes the first photo; the add cell comes back once and stays last.
        for (int left = 3; left >= 0; left--) {
            Phone.tap(activity.pictureGrid.getChildAt(0).findViewById(R.id.iv_post_delete), "delete photo");
            Phone.settle();
            assertEquals(left, activity.selectedImages.size());
            assertEquals(left + 1, activity.pictureGrid.getChildCount());
        }
        // The one cell left is the add cell: it offers the photo sources again.
        Phone.click(activity, "item_grida_image_layout");
        Phone.clickInDialog(activity, "id_layout_dialog_item_textview");
        // With every photo removed, the picker again allows all 4 places.
        assertEquals(4, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("PictureLimit", 0));
    }
}
