package cn.com.zenvinia.library.LocalGallery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.com.zenvinia.library.LocalGallery.PhoneMediaStore;
import cn.com.zenvinia.library.utils.CameraUtil;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.library.widgets.pictureflow.MultiTransformImageView;
import cn.com.zenvinia.mlsz.module.Disclose.ui.PublishTopicActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** The album picker (LocalAlbumActivity) over the phone's media store, as the app's screens open it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class LocalAlbumActivityTest {
    private static final long HOUR = 3600 * 1000L;

    /** Four photos: three in Camera (two just now, one five days ago), one screenshot. */
    private static PhoneMediaStore phoneWithPhotos() throws Exception {
        PhoneMediaStore store = PhoneMediaStore.install();
        long now = System.currentTimeMillis();
        store.addImage("Camera", "a.jpg", now - 1000);
        store.addImage("Camera", "b.jpg", now - 2000);
        store.addImage("Camera", "c.jpg", now - 120 * HOUR);
        store.addImage("Screenshots", "d.jpg", now - 3000);
        return store;
    }

    /** The album as the caller starts it through CameraUtil.startAlbum. */
    private static Activity openAlbum(int max) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CameraUtil.startAlbum(host, 2, max, null, false);
        Activity album = Phone.launch(shadowOf(host).getNextStartedActivity());
        Phone.settle();
        return album;
    }

    /** The photo cells on screen (the camera cell included), in screen order. */
    private static List<View> cells(View root) {
        List<View> out = new ArrayList<>();
        collectCells(root, out);
        return out;
    }

    private static void collectCells(View view, List<View> out) {
        if (view.getVisibility() == View.VISIBLE && view.getTag(-111) instanceof LocalImageInfo) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectCells(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static View cell(Activity album, String name) {
        for (View v : cells(album.getWindow().getDecorView())) {
            String path = ((LocalImageInfo) v.getTag(-111)).getPath();
            if (path != null && path.endsWith("/" + name)) {
                return v;
            }
        }
        throw new AssertionError("no cell for " + name);
    }

    private static String names(List<LocalImageInfo> images) {
        StringBuilder out = new StringBuilder();
        for (LocalImageInfo info : images) {
            out.append(out.length() == 0 ? "" : ",").append(info.getPath().substring(info.getPath().lastIndexOf('/') + 1));
        }
        return out.toString();
    }

    @Test
    public void pickPhotosForAReport() throws Exception {
        Phone.backend();
        LoginDataManager.getInstance().logout();
        phoneWithPhotos();
        Activity publish = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), PublishTopicActivity.class));
        Phone.tap(Phone.find(publish, "item_grida_image_layout"), "add a photo");
        Intent request = shadowOf(publish).getNextStartedActivity();
        Activity album = Phone.launch(request);
        Phone.settle();

        // Recent photos, newest first, after the take-a-photo cell.
        assertEquals(5, cells(album.getWindow().getDecorView()).size());
        assertEquals("最近照片", ((TextView) Phone.find(album, "id_global_title_bar_title_textview")).getText().toString());
        Phone.tap(cell(album, "d.jpg"), "d.jpg");
        Phone.tap(cell(album, "a.jpg"), "a.jpg");
        assertEquals("2", ((TextView) Phone.find(album, "local_photo_select_num")).getText().toString());
        Phone.click(album, "local_photo_ok");

        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        Intent result = shadowOf(album).getResultIntent();
        assertEquals("d.jpg,a.jpg", names(CameraUtil.getSelectedImages(result)));
        shadowOf(publish).receiveResult(request, Activity.RESULT_OK, result);
        Phone.settle();
        // Two photo cells in front of the add cell on the report form.
        assertEquals(3, ((ViewGroup) Phone.find(publish, "id_activity_publishtopic_picture_layout")).getChildCount());
    }

    @Test
    public void limitSingleModeAndAlbums() throws Exception {
        Phone.backend();
        phoneWithPhotos();
        Activity album = openAlbum(2);
        Phone.tap(cell(album, "a.jpg"), "a.jpg");
        Phone.tap(cell(album, "b.jpg"), "b.jpg");
        ShadowToast.reset();
        Phone.tap(cell(album, "c.jpg"), "c.jpg");
        assertEquals("最多只能选择2张", toast());
        assertEquals("2", ((TextView) Phone.find(album, "local_photo_select_num")).getText().toString());
        // Taking one back frees a place.
        Phone.tap(cell(album, "a.jpg"), "a.jpg");
        Phone.tap(cell(album, "c.jpg"), "c.jpg");
        assertEquals("2", ((TextView) Phone.find(album, "local_photo_select_num")).getText().toString());

        // The album list: Camera first with its count and the two picked there, then Screenshots.
        Phone.click(album, "id_global_title_bar_lefe_layout");
        assertEquals("相册", ((TextView) Phone.find(album, "id_global_title_bar_title_textview")).getText().toString());
        List<String> texts = Phone.texts(Phone.find(album, "photolist"));
        assertEquals(texts.toString(), 1, texts.indexOf("Camera"));
        assertEquals(" (3)", texts.get(2));
        assertEquals("2", texts.get(3));
        assertEquals("Screenshots", texts.get(4));
        assertEquals(" (1)", texts.get(5));
        // Opening Screenshots shows its one photo; back goes to the list again.
        View list = Phone.find(album, "album_list");
        android.widget.ListView lv = (android.widget.ListView) ((com.handmark.pulltorefresh.PullToRefreshBase<?>) list).getRefreshableView();
        Phone.tapRow(lv, 2);
        Phone.settle();
        assertEquals("Screenshots", ((TextView) Phone.find(album, "id_global_title_bar_title_textview")).getText().toString());
        assertEquals(2, cells(album.getWindow().getDecorView()).size());
        album.onBackPressed();
        Phone.settle();
        assertEquals("相册", ((TextView) Phone.find(album, "id_global_title_bar_title_textview")).getText().toString());

        // Single mode (the avatar): a second pick replaces the first.
        Activity single = openAlbum(1);
        Phone.tap(cell(single, "a.jpg"), "a.jpg");
        Phone.tap(cell(single, "d.jpg"), "d.jpg");
        Phone.click(single, "local_photo_ok");
        assertEquals("d.jpg", names(CameraUtil.getSelectedImages(shadowOf(single).getResultIntent())));

        // No photos on the phone: only the camera cell and a notice.
        PhoneMediaStore.install();
        ShadowToast.reset();
        Activity empty = openAlbum(3);
        assertEquals(1, cells(empty.getWindow().getDecorView()).size());
        assertEquals("您还没有照片!", toast());
    }

    @Test
    public void previewPageZoomAndClose() throws Exception {
        Phone.backend();
        phoneWithPhotos();
        Activity album = openAlbum(3);
        Phone.tap(cell(album, "a.jpg"), "a.jpg");
        Phone.tap(cell(album, "b.jpg"), "b.jpg");
        Phone.click(album, "local_photo_prev");
        TextView pageNum = (TextView) Phone.find(album, "viewer_btm_num_btn");
        assertNotNull(pageNum);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) Phone.find(album, "image_ViewPager");
        swipeLeft(pager);
        assertEquals("2 / 2", pageNum.getText().toString());

        // A double tap zooms the page in, another one back out.
        View page = page(pager, 1);
        MultiTransformImageView photo = (MultiTransformImageView) page.findViewById(id(album, "ImgViewPhoto"));
        Phone.settle();
        // The photo itself is shown, fitted to the page.
        assertNotNull(photo.getDrawable());
        doubleTap(photo);
        assertEquals(2f, photo.getScale(), 0.01f);
        doubleTap(photo);
        assertEquals(1f, photo.getScale(), 0.01f);

        // Unticking the shown photo in the preview takes it out of the selection.
        View tick = page.findViewById(id(album, "image_selected_button"));
        Phone.tap(tick, "tick");
        assertEquals("1", ((TextView) Phone.find(album, "local_photo_select_num")).getText().toString());

        // The back button closes the preview; the album stays.
        Phone.click(album, "prev_back");
        assertNull(Phone.find(album, "image_ViewPager"));
        assertFalse(album.isFinishing());
    }

    /** The pager's page view at this position. */
    private static View page(android.support.v4.view.ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Integer.valueOf(position).equals(pager.getChildAt(i).getTag())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(cn.com.zenvinia.mlsz.R.id.id_custom_notification_textview)).getText().toString();
    }

    /** Two taps in quick succession, as a finger does them. */
    private static void doubleTap(View view) throws InterruptedException {
        Phone.tap(view, "photo");
        Phone.tap(view, "photo");
    }

    /** A finger drawn from right to left across the view, through its window. */
    private static void swipeLeft(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, at[0] + view.getWidth() * (0.9f - 0.2f * i), y, 0));
        }
        // The pager settles on the page as the phone draws its frames; the host's drawing does
        // not reach its scroll, so the frames' scroll steps are run here.
        for (int frame = 0; frame < 60; frame++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            view.computeScroll();
        }
    }
}
