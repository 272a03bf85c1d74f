/*
 * Checks in to activity 201 by scanning a QR code. frame() draws the code into a camera preview
 * frame, which is given to the camera of QRCodeActivity. The test inserts an unverified sign-up
 * for user 2, logs in, and opens the sign-up detail. It taps the QR icon and builds the scanner
 * from the started intent. It creates the preview surface, feeds the frame at the camera's
 * resolution, and waits for the scanner to finish. The scanned URL is then handed back to the
 * detail screen, which must show "已签到" and mark the row verified on the server. The order matters:
 * the surface must exist before a frame is fed, and the result is only delivered after the scanner
 * finishes.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;

import backend.BackendServer;
import cn.com.zenvinia.library.zxing.camera.CameraManager;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.start.Phone;

/**
 * Check in: the QR code shown on site is scanned by the camera (a preview frame given to it as
 * the device would) and decoded by the app; the scanned URL is then posted with the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    /** A camera preview frame (NV21, w x h) showing the QR code of text in its middle. */
    static byte[] frame(String text, int w, int h) throws Exception {
        // Half the shorter side, so 640 by 480 gives a 240 by 240 code.
        int size = Math.min(w, h) / 2;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // NV21 holds w*h luma bytes followed by w*h/2 interleaved chroma bytes, so 640 by 480
        // needs 460800 bytes.
        byte[] frame = new byte[w * h * 3 / 2];
        // Fills every byte, luma included, with 0xFF, so the background is white.
        Arrays.fill(frame, (byte) 0xFF);
        // Overwrites the chroma part with 0x80, which means no colour.
        Arrays.fill(frame, w * h, frame.length, (byte) 0x80);
        // Centres the code with the matrix's actual size. For example, 640 wide with 240 gives a
        // left edge of 200.
        int left = (w - qr.getWidth()) / 2;
        int top = (h - qr.getHeight()) / 2;
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    // A dark module sets luma 0 at row top+y, column left+x; chroma is left as it
                    // is.
                    frame[(top + y) * w + left + x] = 0;
                }
            }
        }
        return frame;
    }

    @Test
    public void scanningTheSiteCodeChecksIn() throws Exception {
        BackendServer server = Phone.backend();
        // Clears any sign-up of user 2 for activity 201 and sets the user's flowers to 30.
        SignUpTest.reset(server, "201", "2", 30);
        // Inserted at index 0, so the check after scanning reads this row; is_verify starts at
        // "0".
        server.data().getJSONArray("signups").add(0, new JSONObject()
                .fluentPut("activity_id", "201").fluentPut("user_id", 2).fluentPut("sign_up_no", "S2010099")
                .fluentPut("state", "2").fluentPut("is_verify", "0").fluentPut("create_time", "2026-12-16 09:00:00"));
        Phone.logIn("13800000002", "abc123");
        Activity signUp = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), RegistDetailActivity.class)
                .putExtra("intent_flag", "detail").putExtra("activities_id", "201"));
        Phone.settle();
        // Before scanning, the sign-up shows "未签到".
        assertTrue(Phone.texts(signUp.getWindow().getDecorView()).contains("未签到"));

        Phone.tap(signUp.findViewById(R.id.iv_qrcode), "iv_qrcode");
        // The intent the detail started for a result, used both to build the scanner and to
        // deliver its answer.
        ShadowActivity.IntentForResult scan = shadowOf(signUp).getNextStartedActivityForResult();
        // The preview surface comes, then the camera shows a frame.
        ActivityController<QRCodeActivity> controller = Robolectric.buildActivity(QRCodeActivity.class, scan.intent).setup();
        QRCodeActivity scanner = controller.get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scanner.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // Copies the callbacks to an array first, so the loop is not affected if a callback
        // changes the list.
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceCreated(holder);
        }
        // The code holds the verify URL of the backend's API.
        String siteCode = server.apiBaseUrl() + "activity/verify";
        // The frame must match the preview resolution that the camera was configured with.
        Point size = CameraManager.getInstance().configManager.cameraResolution;
        // Calls the camera's preview callback with the frame, as the device would.
        shadowOf(CameraManager.getInstance().camera).invokePreviewCallback(frame(siteCode, size.x, size.y));
        // Waits up to ten settles for the decoder to finish the scanner.
        for (int i = 0; i < 10 && !scanner.isFinishing(); i++) {
            Phone.settle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals(siteCode, result.getStringExtra("result"));
        // Runs the scanner to destroyed, so the camera is released before the next step.
        controller.pause().stop().destroy();

        // Delivers the scanner's result to the detail, which posts the check-in.
        shadowOf(signUp).receiveResult(scan.intent, Activity.RESULT_OK, result);
        Phone.settle();
        List<String> texts = Phone.texts(signUp.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("已签到"));
        // Row 0 is the inserted sign-up, now verified on the server.
        assertEquals("1", server.data().getJSONArray("signups").getJSONObject(0).getString("is_verify"));
        // Removes the sign-up and resets the flowers to 30 for later tests.
        SignUpTest.reset(server, "201", "2", 30);
    }
}
