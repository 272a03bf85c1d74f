/*
 * Runs the picture picker over a media store of three pictures with a limit of two, ticks cells 1,
 * 3 and 2, and checks that the third tick is refused. It then checks that confirming hands back
 * the two ticked pictures, s1 then s3. Grid cell 0 is the camera cell, so cells 1 to 3 hold s1, s2
 * and s3.
 */
package cn.com.zenvinia.library.photo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.zenvinia.library.LocalGallery.PhoneMediaStore;
import cn.com.zenvinia.library.photo.model.ImageBean;
import cn.com.zenvinia.mlsz.start.Phone;

/** The picture picker (PictureSelectActivity): pictures of the phone, ticked up to the limit, handed back under "images". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PictureSelectActivityTest {

    @Test
    public void tickUpToTheLimitAndHandBack() throws Exception {
        Phone.backend();
        PhoneMediaStore store = PhoneMediaStore.install();
        // The pictures are one second apart, so newest first gives s1 in cell 1, s2 in cell 2 and
        // s3 in cell 3.
        long now = System.currentTimeMillis();
        store.addImage("Camera", "s1.jpg", now - 1000);
        store.addImage("Camera", "s2.jpg", now - 2000);
        store.addImage("Screenshots", "s3.jpg", now - 3000);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PictureSelectActivity.class);
        // A limit of two means the tick on cell 2, coming after cells 1 and 3, goes over it.
        open.putExtra("PictureLimit", 2);
        Activity picker = Phone.launch(open);
        // Lets the grid's loading finish before its cells are read.
        Phone.settle();
        GridView grid = (GridView) Phone.find(picker, "id_activity_picture_select_gridView");
        // The camera cell, then every picture newest first.
        assertEquals(4, grid.getAdapter().getCount());
        tick(grid, 1);
        tick(grid, 3);
        tick(grid, 2);
        // Child 1 of each cell is its CheckBox, and s2 stays unchecked because two pictures are
        // already ticked.
        assertTrue(!((CheckBox) ((ViewGroup) grid.getChildAt(2)).getChildAt(1)).isChecked());
        // The right side of the title bar confirms the choice and sets the result read below.
        Phone.click(picker, "id_global_title_bar_right_textview_layout");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        @SuppressWarnings("unchecked")
        List<ImageBean> images = (List<ImageBean>) shadowOf(picker).getResultIntent().getSerializableExtra("images");
        assertEquals(2, images.size());
        // s1 first and s3 second matches the order of the ticks on cells 1 and 3.
        assertTrue(images.get(0).path.endsWith("s1.jpg"));
        assertTrue(images.get(1).path.endsWith("s3.jpg"));
    }

    /**
     * Taps the cell's CheckBox (child 1 of the cell view), then settles so the tick takes effect
     * before the next tap or check.
     */
    private static void tick(GridView grid, int position) throws Exception {
        Phone.tap(((ViewGroup) grid.getChildAt(position)).getChildAt(1), "tick " + position);
        Phone.settle();
    }
}
