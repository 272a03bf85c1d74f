/*
 * Tests the report detail page and holds helpers that the other Disclose tests reuse. openDetail
 * launches the page for a report id, toast reads the latest toast's text, complaint finds a report
 * row in the backend data, and tapCell and tapFor tap views through Phone. The tests cover the
 * shown content, photo preview, map marker, progress and comments, and check that follow, praise,
 * report and comment ask for a login when logged out. When logged in, they check that these
 * actions change the backend rows, and they also cover the answers of the share dialog. The
 * logged-in test restores the rows in finally.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.zenvinia.library.widgets.ListView.LinearLayoutForListView;
import cn.com.zenvinia.mlsz.module.Mine.ui.LoginActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** Report detail: content, photos, map, progress, comments; follow, praise, report, share. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * The report id goes in the new_id extra, and Phone.settle() runs after the launch so callers
     * inspect the page once its pending work has run.
     */
    static Activity openDetail(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        intent.putExtra("new_id", id);
        Activity detail = Phone.launch(intent);
        Phone.settle();
        return detail;
    }

    /** The text of the last toast shown (the app's toasts carry their own view). */
    static String toast() {
        // Null means no toast has been shown yet; for a toast with its own view, the first text
        // Phone.texts finds in it is returned, or null if there is none.
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = Phone.texts(t.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }

    /**
     * Returns the row object held in the complaints array itself, so changes made to it are seen
     * by the page and must be undone; an unknown id fails the test.
     */
    static JSONObject complaint(String id) throws Exception {
        for (Object o : Phone.backend().data().getJSONArray("complaints")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no complaint " + id);
    }

    static String text(Activity a, String id) {
        return ((TextView) Phone.find(a, id)).getText().toString();
    }

    /** Taps the shown cell or row of a grid or list that shows this text, as a finger does. */
    public static void tapCell(android.widget.AdapterView<?> list, String label) throws Exception {
        // Only children currently on screen are searched, so a label scrolled out of view fails;
        // the child index is offset by getFirstVisiblePosition to give the adapter position.
        Phone.settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Phone.texts(list.getChildAt(i)).contains(label)) {
                Phone.tapRow(list, list.getFirstVisiblePosition() + i);
                Phone.settle();
                return;
            }
        }
        throw new AssertionError("no cell " + label);
    }

    /** Taps the view with this id name (scrolled to first) and returns the screen it starts, if any. */
    static Intent tapFor(Activity a, View view, String name) throws Exception {
        // getNextStartedActivity gives the next intent started from this activity, or null when
        // the tap started nothing.
        Phone.tap(view, name);
        Phone.settle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsContentPhotosPlaceProgressAndComments() throws Exception {
        Phone.backend();
        LoginDataManager.getInstance().logout();
        Activity detail = openDetail("101");
        assertFalse(detail.isFinishing());
        assertEquals("莲花山公园北门一棵榕树被风吹倒，挡住了步道。", text(detail, "tv_detail_info_content"));
        assertEquals("福田区莲花山公园北门", text(detail, "tv_detail_info_address"));
        assertEquals("树木倒伏", text(detail, "id_view_detail_descrip_mark"));
        assertEquals(View.VISIBLE, Phone.find(detail, "id_detail_activity_looper_pager_bar").getVisibility());

        // Exactly one marker is expected, at the report's coordinates to within 1e-6 degrees.
        List<Marker> markers = ((MapView) Phone.find(detail, "id_detail_activity_map_view")).getMap().getMarkers();
        assertEquals(1, markers.size());
        assertEquals(22.556, markers.get(0).getPosition().latitude, 1e-6);
        assertEquals(114.061, markers.get(0).getPosition().longitude, 1e-6);

        List<String> progress = Phone.texts(Phone.find(detail, "timeline_listview"));
        assertTrue(progress.toString(), progress.contains("办结"));
        assertTrue(progress.toString(), progress.contains("处理单位：莲花山公园管理处"));
        List<String> comments = Phone.texts(Phone.find(detail, "lv_detail_comments"));
        assertTrue(comments.toString(), comments.contains("我也看到了，希望尽快处理。"));
        assertTrue(comments.toString(), comments.contains("已经清理干净了，点赞！"));
        assertEquals("2", text(detail, "tv_detail_comment_count"));
        // The report has two comments, and the load-more button is expected to be disabled.
        assertFalse(Phone.find(detail, "detail_btn_loadMoreData").isEnabled());
        // Below the progress: the photo the pager shows, scrolled to, opens the preview.
        android.view.ViewGroup pager = (android.view.ViewGroup) Phone.find(detail, "id_view_loop_pager_header_pager");
        // The shown page is the child whose left edge equals the pager's scroll offset; if none
        // matches, page stays null.
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            page = pager.getChildAt(i).getLeft() == pager.getScrollX() ? pager.getChildAt(i) : page;
        }
        tapFor(detail, page.findViewById(detail.getResources().getIdentifier("id_looper_pager_head_image", "id", detail.getPackageName())), "photo");
        // The preview is looked for among the support fragments of the detail activity, not as a
        // newly started activity.
        boolean preview = false;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            preview |= f instanceof cn.com.zenvinia.library.LocalGallery.ui.LocalPhotoPreviewFragment;
        }
        assertTrue(preview);

        // An id the server does not know closes the page.
        assertTrue(openDetail("999").isFinishing());
    }

    @Test
    public void followPraiseAndReportAskForALoginWhenLoggedOut() throws Exception {
        Phone.backend();
        LoginDataManager.getInstance().logout();
        // The followers array is saved as a string so that the end of the test can show the
        // logged-out taps left it unchanged.
        String followers = complaint("102").getJSONArray("attention").toString();
        Activity detail = openDetail("102");
        // Each of the three controls must start LoginActivity; the id is used as the assertion
        // message so a failure names the control.
        for (String id : new String[] {"rl_detail_stick", "detil_icon_exclaim", "rl_detail_write_comment"}) {
            assertEquals(id, LoginActivity.class.getName(), tapFor(detail, Phone.find(detail, id), id).getComponent().getClassName());
        }
        // A comment below the progress is scrolled to and its praise tapped.
        LinearLayoutForListView comments = (LinearLayoutForListView) Phone.find(detail, "lv_detail_comments");
        // findViewById returns the first praise icon found in the comment list.
        View praise = comments.findViewById(detail.getResources().getIdentifier("img_doVote", "id", detail.getPackageName()));
        assertEquals(LoginActivity.class.getName(), tapFor(detail, praise, "praise").getComponent().getClassName());
        assertEquals(followers, complaint("102").getJSONArray("attention").toString());
    }

    @Test
    public void followUnfollowPraiseAndReportWhenLoggedIn() throws Exception {
        Phone.backend();
        Phone.logIn("13800000002", "abc123");
        JSONObject report = complaint("102");
        JSONObject comment = null;
        // Looks up comment 1003 before the page opens so that its praise array can be checked and
        // restored.
        for (Object o : Phone.backend().data().getJSONArray("complaint_comments")) {
            if ("1003".equals(((JSONObject) o).getString("comment_id"))) {
                comment = (JSONObject) o;
            }
        }
        JSONArray reports = Phone.backend().data().getJSONArray("reports");
        // The reports array may be absent before any report is sent, so null counts as zero; the
        // array is fetched again after submitting.
        int reportsBefore = reports == null ? 0 : reports.size();
        Activity detail = openDetail("102");
        try {
            // Follow toggles: the first click adds 2 to the report's attention array, and the
            // second removes it again.
            Phone.click(detail, "rl_detail_stick");
            assertTrue(report.getJSONArray("attention").contains(2));
            Phone.click(detail, "rl_detail_stick");
            assertFalse(report.getJSONArray("attention").contains(2));

            LinearLayoutForListView comments = (LinearLayoutForListView) Phone.find(detail, "lv_detail_comments");
            tapFor(detail, comments.findViewById(detail.getResources().getIdentifier("img_doVote", "id", detail.getPackageName())), "praise");
            assertTrue(comment.getJSONArray("praise").contains(2));
            // After the praise, the comment list shows a count of 1.
            assertTrue(Phone.texts(comments).contains("1"));

            Phone.click(detail, "detil_icon_exclaim");
            Dialog dialog = ShadowDialog.getLatestDialog();
            GridView reasons = (GridView) dialog.findViewById(detail.getResources().getIdentifier("gridview", "id", detail.getPackageName()));
            // Two reasons are ticked, and the sent report's type is expected as "1,3", a
            // comma-joined string.
            tapCell(reasons, "广告");
            tapCell(reasons, "色情");
            // The submit button sits in the dialog, so clickInDialog is used instead of click.
            Phone.clickInDialog(detail, "btn_submit");
            reports = Phone.backend().data().getJSONArray("reports");
            assertEquals(reportsBefore + 1, reports.size());
            JSONObject sent = reports.getJSONObject(reports.size() - 1);
            assertEquals("102", sent.getString("complaint_id"));
            assertEquals("1,3", sent.getString("type"));
            assertEquals(detail.getString(cn.com.zenvinia.mlsz.R.string.dialog_exclaim_tip_success), toast());
        } finally {
            // The cast makes remove drop the element equal to 2 rather than the element at index
            // 2.
            comment.getJSONArray("praise").remove((Object) 2);
            report.getJSONArray("attention").remove((Object) 2);
            LoginDataManager.getInstance().logout();
        }
    }

    @Test
    public void sharesToWeChatAndQq() throws Exception {
        Phone.backend();
        Activity detail = openDetail("101");
        // The right title-bar button opens the share dialog; for the QQ attempt it is clicked
        // again and the newest dialog is fetched again.
        Phone.click(detail, "id_global_title_bar_right_imageview_layout");
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView targets = (GridView) dialog.findViewById(detail.getResources().getIdentifier("id_share_dialog_grid_view", "id", detail.getPackageName()));
        tapCell(targets, "微信好友");
        // The WeChat stand-in is a phone without the WeChat client.
        assertEquals("您还未安装微信客户端", toast());
        // Clearing the toasts lets the null check below show that the QQ path raised none.
        ShadowToast.reset();
        Phone.click(detail, "id_global_title_bar_right_imageview_layout");
        dialog = ShadowDialog.getLatestDialog();
        targets = (GridView) dialog.findViewById(detail.getResources().getIdentifier("id_share_dialog_grid_view", "id", detail.getPackageName()));
        tapCell(targets, "QQ");
        // The QQ stand-in answers as a user who backs out: no message.
        assertEquals(null, toast());
        assertFalse(detail.isFinishing());
    }
}
