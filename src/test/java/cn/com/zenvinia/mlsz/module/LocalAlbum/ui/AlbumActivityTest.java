/*
 * Runs the module's AlbumActivity over a fake media store holding three images, with a limit of 2
 * photos, through this flow: pick, preview, delete one, send back, confirm. The album's lifecycle
 * is driven by its controller, so it is paused and stopped while the preview shows. The preview's
 * result is handed back to it by hand before it restarts. A fixed screen size is set so the grid's
 * layout does not depend on the default display.
 */
package cn.com.zenvinia.mlsz.module.LocalAlbum.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.zenvinia.library.LocalGallery.PhoneMediaStore;
import cn.com.zenvinia.mlsz.entity.ImageItem;
import cn.com.zenvinia.mlsz.start.Phone;

/** The module's own album and preview, opened as their extras say (nothing in the app starts them). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class AlbumActivityTest {

    @Test
    public void pickPreviewDeleteAndSend() throws Exception {
        Phone.backend();
        PhoneMediaStore store = PhoneMediaStore.install();
        // Timestamps one second apart give the three images distinct, fixed dates.
        long now = System.currentTimeMillis();
        store.addImage("Camera", "p1.jpg", now - 1000);
        store.addImage("Camera", "p2.jpg", now - 2000);
        store.addImage("Camera", "p3.jpg", now - 3000);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class);
        open.putParcelableArrayListExtra("key_preview_photo", new ArrayList<ImageItem>());
        open.putExtra("photo_num", 2);
        ActivityController<AlbumActivity> controller = Robolectric.buildActivity(AlbumActivity.class, open).setup();
        Activity album = controller.get();
        Phone.settle();
        GridView grid = (GridView) Phone.find(album, "myGrid");
        assertEquals(3, grid.getAdapter().getCount());
        // The third tap goes past the limit of 2, so the counter still reads (2/2).
        Phone.tapRow(grid, 0);
        Phone.tapRow(grid, 1);
        Phone.tapRow(grid, 2);
        TextView ok = (TextView) Phone.find(album, "ok_button");
        assertTrue(ok.getText().toString(), ok.getText().toString().startsWith("(2/2)"));

        // Preview the two, delete the shown one, and send the rest back.
        tap(album, "focus_preview");
        Intent preview = shadowOf(album).getNextStartedActivity();
        Activity gallery = Phone.launch(preview);
        // The album is paused and stopped, as it would be once covered by the preview.
        controller.pause().stop();
        Phone.settle();
        // The title bar's right control deletes the photo on display, which leaves 1 of 2.
        tap(gallery, "id_global_title_bar_right_imageview_layout");
        assertTrue(((TextView) Phone.find(gallery, "send_button")).getText().toString().startsWith("(1/2)"));
        tap(gallery, "focus_send");
        assertTrue(gallery.isFinishing());
        // The gallery was launched directly, not by the album, so its result code and intent are
        // delivered to the album by hand.
        shadowOf(album).receiveResult(preview, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // Restarting and resuming lets the album show the count it received.
        controller.restart().resume();
        assertTrue(ok.getText().toString(), ok.getText().toString().startsWith("(1/2)"));
        tap(album, "focus_ok_button");
        ArrayList<ImageItem> picked = shadowOf(album).getResultIntent().getParcelableArrayListExtra("key_preview_photo");
        assertEquals(1, picked.size());
        // The one left is p2, which means the photo deleted in the preview was the other one
        // picked.
        assertTrue(picked.get(0).getImagePath().endsWith("p2.jpg"));
    }

    /** Taps the view with this id name as a finger does, and lets the screen answer. */
    static void tap(Activity activity, String idName) throws Exception {
        // Settling after the tap lets any toast, started activity or result from it be in place
        // before the caller checks.
        Phone.tap(Phone.find(activity, idName), idName);
        Phone.settle();
    }
}
