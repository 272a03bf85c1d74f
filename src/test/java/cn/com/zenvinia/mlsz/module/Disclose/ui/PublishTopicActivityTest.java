/*
 * Drives the report-publishing screen end to end under Robolectric against the test backend, whose
 * complaints array the tests read and then clean. The first test walks the checks in order (type,
 * content length, address, phone number). It feeds the map and album results through the activity
 * shadow, then checks the saved row, the detail screen opened with its id, the latest list and My
 * reports. The second test holds the UploadQueue monitor while photos arrive and publish is
 * tapped, so publishing must wait for the uploads and go on afterwards. Both tests remove rows by
 * their content text and log out in finally blocks.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.zenvinia.library.upload.UploadQueue;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Location.ui.MapLocationActivity;
import cn.com.zenvinia.mlsz.module.Mine.ui.LoginActivity;
import cn.com.zenvinia.mlsz.module.Mine.ui.MyDiscloseActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** Publishing a report: type, place, photos from the album, text; it then shows in the lists and under My reports. */
@RunWith(RobolectricTestRunner.class)
public class PublishTopicActivityTest {

    /**
     * Writes a 16x16 RGB PNG into the app cache directory with ImageIO and returns its absolute
     * path, so the album result points at a real image file.
     */
    private static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }

    private static void publish(Activity publish) throws Exception {
        // Publishing is the title bar's right-hand button, so every submit attempt in these tests
        // goes through this id.
        Phone.click(publish, "id_global_title_bar_right_textview_layout");
    }

    private static android.widget.AdapterView<?> typeList(PublishTopicActivity publish, String side) {
        // Finds the list inside the type popup's content view by resource name, left_listView for
        // parents and right_listView for children, because it is not part of the activity's own
        // layout.
        return (android.widget.AdapterView<?>) publish.caseTypePopup.getContentView().findViewById(
                publish.getResources().getIdentifier(side, "id", publish.getPackageName()));
    }

    @Test
    public void publishesWithTypePlaceAndPhotos() throws Exception {
        Phone.backend();
        LoginDataManager.getInstance().logout();
        // The publish button shows on the Disclose tab.
        Activity main = DiscloseListsTest.openTab().getActivity();
        // Logged out, the publish button starts LoginActivity instead of the publish screen.
        assertEquals(LoginActivity.class, Phone.click(main, "id_fragment_disclose_btn").getClass());

        Phone.logIn("13800000001", "123456");
        JSONArray complaints = Phone.backend().data().getJSONArray("complaints");
        String content = "公园东门路灯坏了好几天，晚上很黑";
        try {
            PublishTopicActivity publish = (PublishTopicActivity) Phone.click(main, "id_fragment_disclose_btn");
            assertEquals("13800000001", ((EditText) Phone.find(publish, "tv_tel")).getText().toString());

            // Nothing picked yet: the type is asked for first.
            publish(publish);
            // With nothing filled in, the type is the first check to fail, so its toast comes
            // first.
            assertEquals(publish.getString(R.string.publish_input_content_type), DetailActivityTest.toast());

            // Type: the two-level picker of comcomplaint/get_complaint_type; a parent shows only its own children.
            Phone.click(publish, "id_activity_publishtopic_question_type_select");
            // The backend supplies two parent types.
            assertEquals(2, publish.caseTypes.size());
            DetailActivityTest.tapCell(typeList(publish, "left_listView"), "市容环境");
            // After the first parent is tapped, the right list holds only that parent's two
            // children.
            assertEquals(java.util.Arrays.asList("垃圾堆放", "公厕脏乱"), Phone.texts(typeList(publish, "right_listView")));
            DetailActivityTest.tapCell(typeList(publish, "left_listView"), "园林绿化");
            DetailActivityTest.tapCell(typeList(publish, "right_listView"), "绿地损毁");
            assertEquals("绿地损毁", DetailActivityTest.text(publish, "id_activity_publishtopic_question_type_select_textview"));

            ((EditText) Phone.find(publish, "content_et")).setText("路灯坏了");
            publish(publish);
            // The type check now passes, so the short text fails the minimum-length check next.
            assertEquals(publish.getString(R.string.publish_input_content_min), DetailActivityTest.toast());
            ((EditText) Phone.find(publish, "content_et")).setText(content);
            publish(publish);
            // With the type and the content valid, the address is the next field asked for.
            assertEquals(publish.getString(R.string.publish_input_address), DetailActivityTest.toast());

            // Place: what MapLocationActivity hands back.
            Intent map = DetailActivityTest.tapFor(publish, Phone.find(publish, "layout_openMap"), "layout_openMap");
            assertEquals(MapLocationActivity.class.getName(), map.getComponent().getClassName());
            Intent place = new Intent();
            place.putExtra("address", "福田区莲花山公园东门");
            place.putExtra("longitude", "114.0630");
            place.putExtra("latitude", "22.5550");
            // receiveResult delivers these extras to onActivityResult. Longitude and latitude go
            // in as strings and come back as the doubles location_x and location_y checked below.
            shadowOf(publish).receiveResult(map, Activity.RESULT_OK, place);
            assertEquals("福田区莲花山公园东门", DetailActivityTest.text(publish, "mylocation_tv"));

            // Photos: what the local album hands back; each goes through the upload stand-in at once.
            Intent album = DetailActivityTest.tapFor(publish, Phone.find(publish, "item_grida_image_layout"), "add photos");
            ArrayList<LocalImageInfo> picked = new ArrayList<>();
            picked.add(LocalImageInfo.fromPath(photo("a.png")));
            picked.add(LocalImageInfo.fromPath(photo("b.png")));
            Intent photos = new Intent();
            photos.putParcelableArrayListExtra("select_photo_list", picked);
            shadowOf(publish).receiveResult(album, Activity.RESULT_OK, photos);
            // photo_num_tv counts the picked photos: two picked gives "2".
            assertEquals("2", DetailActivityTest.text(publish, "photo_num_tv"));
            // Lets the uploads started for the picked photos run before publishing.
            Phone.settle();

            ((EditText) Phone.find(publish, "tv_tel")).setText("12345");
            publish(publish);
            // A five-digit number fails the phone check even though every other field is now
            // valid.
            assertEquals("请输入正确的电话号码!", DetailActivityTest.toast());
            ((EditText) Phone.find(publish, "tv_tel")).setText("13800000001");
            Activity opened = Phone.click(publish, "id_global_title_bar_right_textview_layout");

            // The test expects the backend to put the new report at index 0 of complaints.
            JSONObject sent = complaints.getJSONObject(0);
            assertEquals(content, sent.getString("content"));
            assertEquals("12", sent.getString("type_id"));
            assertEquals(114.063, sent.getDoubleValue("location_x"), 1e-9);
            assertEquals(22.555, sent.getDoubleValue("location_y"), 1e-9);
            assertEquals(2, sent.getJSONArray("image_list").size());
            // photo() wrote the files under the cache directory, so a path containing /files/
            // shows that the saved paths are not the picked local ones.
            assertTrue(sent.getJSONArray("image_list").getJSONObject(0).getString("path").contains("/files/"));
            assertEquals(DetailActivity.class, opened.getClass());
            // The detail screen receives the new report's id through the new_id extra.
            assertEquals(sent.getString("id"), opened.getIntent().getStringExtra("new_id"));

            // It shows first in the latest list and under My reports.
            DiscloseFragment latest = (DiscloseFragment) DiscloseListsTest.openTab().fragments.get(2);
            // The new report must head the latest list, the third fragment of the tab.
            assertEquals(sent.getString("id"), DiscloseListsTest.ids(DiscloseListsTest.adapterOf(
                    (android.widget.AbsListView) latest.listView.getRefreshableView())).get(0));
            Activity mine = Phone.follow(Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MyDiscloseActivity.class)));
            assertTrue(Phone.texts(mine.getWindow().getDecorView()).contains(content));
        } finally {
            // Walks backwards so remove(i) does not shift rows not yet checked. Matching by
            // content removes the report whatever id the backend gave it, even if an assertion
            // failed after publishing.
            for (int i = complaints.size() - 1; i >= 0; i--) {
                if (content.equals(complaints.getJSONObject(i).getString("content"))) {
                    complaints.remove(i);
                }
            }
            // Logs out so the next test does not start logged in.
            LoginDataManager.getInstance().logout();
        }
    }

    @Test
    public void publishTappedWhilePhotosUploadGoesOnOnceTheyAreUp() throws Exception {
        Phone.backend();
        Phone.logIn("13800000001", "123456");
        JSONArray complaints = Phone.backend().data().getJSONArray("complaints");
        String content = "湖边步道的护栏松动了，走过去很危险";
        try {
            // Launches the publish screen directly instead of going through the Disclose tab.
            PublishTopicActivity publish = (PublishTopicActivity) Phone.follow(Phone.launch(
                    new Intent(RuntimeEnvironment.getApplication(), PublishTopicActivity.class)));
            Phone.click(publish, "id_activity_publishtopic_question_type_select");
            DetailActivityTest.tapCell(typeList(publish, "left_listView"), "园林绿化");
            DetailActivityTest.tapCell(typeList(publish, "right_listView"), "绿地损毁");
            ((EditText) Phone.find(publish, "content_et")).setText(content);
            Intent map = DetailActivityTest.tapFor(publish, Phone.find(publish, "layout_openMap"), "layout_openMap");
            shadowOf(publish).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("address", "福田区莲花山公园东门")
                    .putExtra("longitude", "114.0630").putExtra("latitude", "22.5550"));
            Intent album = DetailActivityTest.tapFor(publish, Phone.find(publish, "item_grida_image_layout"), "add photos");
            ArrayList<LocalImageInfo> picked = new ArrayList<>();
            picked.add(LocalImageInfo.fromPath(photo("slow1.png")));
            picked.add(LocalImageInfo.fromPath(photo("slow2.png")));
            // A slow network: no upload can finish while the queue is held, so publish is tapped before they are up.
            synchronized (UploadQueue.getInstance()) {
                shadowOf(publish).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_photo_list", picked));
                publish(publish);
                // isUploading on the second photo confirms that publish was tapped before the last
                // upload finished.
                assertTrue(UploadQueue.getInstance().isUploading(picked.get(1).getPath()));
            }
            // Up to ten settle rounds, stopping once the publish screen is finishing, give the
            // released uploads and the waiting publish time to complete.
            for (int i = 0; i < 10 && !publish.isFinishing(); i++) {
                Phone.settle();
            }
            assertEquals(DetailActivity.class, Phone.follow(publish).getClass());
            // The latest dialog must no longer be showing once publishing has gone on.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            JSONObject sent = complaints.getJSONObject(0);
            assertEquals(content, sent.getString("content"));
            // Both photos are in the saved row, so publishing waited for every upload and did not
            // send only the finished ones.
            assertEquals(2, sent.getJSONArray("image_list").size());
        } finally {
            for (int i = complaints.size() - 1; i >= 0; i--) {
                if (content.equals(complaints.getJSONObject(i).getString("content"))) {
                    complaints.remove(i);
                }
            }
            LoginDataManager.getInstance().logout();
        }
    }
}
