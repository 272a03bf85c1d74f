/*
 * Drives the personal space screen for a freshly added member. It covers the profile texts,
 * editing the nickname, gender and area, replacing the avatar with a picked image, the level
 * detail, and the logged-out case. Screens opened for a result finish through their own buttons;
 * giveBack then passes their result to the space screen and settles. Each change is checked on the
 * backend's user row and on screen; the area and the avatar are also checked on the stored login.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import static cn.com.zenvinia.mlsz.module.Mine.ui.Member.clickText;
import static cn.com.zenvinia.mlsz.module.Mine.ui.Member.screen;
import static cn.com.zenvinia.mlsz.module.Mine.ui.Member.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** Personal space: the profile from the stored user, avatar, nickname, gender, area; level detail. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSpaceTest {

    private static Activity open() throws Exception {
        return Phone.launch(new Intent(RuntimeEnvironment.getApplication(), PersonalSpaceActivity.class));
    }

    /** Hands the screen the result of the activity it started for a result. */
    private static void giveBack(Activity caller, Activity called) throws Exception {
        // The called screen's starting intent lets the caller match the result to its request; the
        // code and data are whatever the called screen set before finishing.
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        Phone.settle();
    }

    @Test
    public void profileShownThenNicknameGenderAndAreaChanged() throws Exception {
        // With 35 flowers the profile shows 35, next to the row's nickname, level and phone.
        JSONObject user = Member.logInAsNew(35);
        Activity space = open();
        assertTrue(screen(space).containsAll(java.util.Arrays.asList(user.getString("nickname"), "男", "深圳", "绿芽", "35",
                user.getString("mobile"))));

        Activity nickname = Phone.click(space, "id_person_space_nickname_layout");
        assertEquals(ModifyNicknameActivity.class, nickname.getClass());
        assertTrue(screen(nickname).contains(user.getString("nickname")));
        Member.fill(nickname, "昵称", "花间客");
        Phone.click(nickname, "id_global_title_bar_right_textview_layout");
        giveBack(space, nickname);
        // Saving writes the new nickname to the backend's user row before the space screen shows
        // it.
        assertEquals("花间客", user.getString("nickname"));
        assertTrue(screen(space).contains("花间客"));

        Phone.click(space, "id_person_space_user_sex_layout");
        // The gender dialog's female choice stores sex 2 on the backend row and shows on screen at
        // once, without a result screen.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        Phone.settle();
        assertEquals("2", user.getString("sex"));
        assertTrue(screen(space).contains("女"));

        Activity area = Phone.click(space, "id_person_space_area_layout");
        assertEquals(AreaChooseActivity.class, area.getClass());
        // The area list loads after the screen opens, so the check waits for a district to appear.
        Member.waitFor(() -> screen(area).contains("南山区"));
        assertTrue(screen(area).containsAll(java.util.Arrays.asList("深圳市", "福田区", "南山区")));
        clickText(area.getWindow().getDecorView(), "南山区");
        giveBack(space, area);
        assertEquals("南山区", user.getString("region"));
        assertTrue(screen(space).contains("南山区"));
        // The chosen district reaches the backend row, the screen and the stored login user.
        assertEquals("南山区", LoginDataManager.getInstance().getCurrentUser().getRegion());
    }

    @Test
    public void avatarFromTheAlbumIsUploadedAndSaved() throws Exception {
        JSONObject user = Member.logInAsNew(0);
        Activity space = open();
        Phone.settle();
        Phone.tap(Phone.find(space, "id_person_space_user_image_layout"), "id_person_space_user_image_layout");
        // Tapping the avatar starts the album picker for a result; its request intent is kept so
        // the result can be matched to it.
        Intent album = shadowOf(space).getNextStartedActivityForResult().intent;
        System.out.println("album: " + album);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        // Writes an 8 by 8 JPEG into the cache directory as the picked photo.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picked);
        ArrayList<LocalImageInfo> images = new ArrayList<>();
        images.add(LocalImageInfo.fromPath(picked.getAbsolutePath()));
        // The picked images go back as a parcelable list under select_photo_list, as the screen
        // reads them.
        shadowOf(space).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_photo_list", images));
        // Settled twice so the work started by the result can finish before the checks.
        Phone.settle();
        Phone.settle();
        // After the upload, the backend row's face_image holds a path containing /files/, and the
        // stored login holds the same value.
        assertTrue(user.getString("face_image"), user.getString("face_image").contains("/files/"));
        assertEquals(user.getString("face_image"), LoginDataManager.getInstance().getFaceImage());
        assertEquals("头像更换成功!", toast());
    }

    @Test
    public void levelDetailShowsLevelProgressAndRules() throws Exception {
        Member.logInAsNew(0);
        Activity level = Phone.click(open(), "id_person_space_level_layout");
        assertEquals(LevelDetailActivity.class, level.getClass());
        // A new member with 0 flowers shows level 0/100, the next level's range and the rules.
        assertTrue(screen(level).toString(), screen(level).containsAll(java.util.Arrays.asList("绿芽", "0/100", "绿叶", "100 ~ 499", "发布爆料")));
    }

    @Test
    public void loggedOutTheScreenClosesAndTheMenuAsksToLogIn() throws Exception {
        Phone.backend();
        // With no session, opening the screen finishes it at once and asks the user to log in
        // through a toast.
        LoginDataManager.getInstance().logout();
        Activity space = open();
        assertTrue(space.isFinishing());
        assertEquals("请先登录！", toast());
    }
}
