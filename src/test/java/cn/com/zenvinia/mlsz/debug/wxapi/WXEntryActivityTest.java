/*
 * Launches WXEntryActivity after setting its static share flag, then passes WeChat responses to
 * onResp. In share mode, codes 0, -2 and -4 each show their toast and close the screen. In sign-in
 * mode a dialog is shown, and a cancel, a success with no code, or the back key each close the
 * screen, the empty code with a failure toast.
 */
package cn.com.zenvinia.mlsz.debug.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.zenvinia.mlsz.start.Phone;

/** The WeChat callback screen: what it does with the share and sign-in answers WeChat gives. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * The flag is static and set before launch, so the screen starts in the chosen mode.
     */
    private static WXEntryActivity open(boolean share) throws Exception {
        WXEntryActivity.setWechatShareFlag(share);
        return (WXEntryActivity) Phone.launch(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
    }

    /** A share answer: any response type carries it (the stand-in SDK has no share response class). */
    private static BaseResp share(int errCode) {
        // Only errCode is set on the response.
        BaseResp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void shareAnswersAreToldAndCloseTheScreen() throws Exception {
        Phone.backend();
        // The stand-in hands the screen nothing: it waits.
        WXEntryActivity entry = open(true);
        assertFalse(entry.isFinishing());
        // The two arrays are read by the same index, so code 0 goes with the first message, -2
        // with the second, and -4 with the third.
        String[] told = {"分享成功!", "取消分享!", "拒绝分享!"};
        int[] codes = {0, -2, -4};
        for (int i = 0; i < codes.length; i++) {
            // A fresh screen for each code, because each answer closes the one it was given to.
            entry = open(true);
            entry.onResp(share(codes[i]));
            assertTrue(Phone.lastToast().contains(told[i]));
            assertTrue(entry.isFinishing());
        }
    }

    @Test
    public void signInWaitsAndClosesOnCancelOrAnEmptyCode() throws Exception {
        Phone.backend();
        WXEntryActivity entry = open(false);
        // The sign-in mode shows a dialog while it waits for the answer.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = -2;
        entry.onResp(cancel);
        assertTrue(entry.isFinishing());

        entry = open(false);
        // errCode 0 with no code set is treated as a failed sign-in.
        SendAuth.Resp empty = new SendAuth.Resp();
        empty.errCode = 0;
        entry.onResp(empty);
        assertTrue(Phone.lastToast().contains("微信登录失败，请重试!"));
        assertTrue(entry.isFinishing());

        entry = open(false);
        entry.onBackPressed();
        assertTrue(entry.isFinishing());
    }
}
