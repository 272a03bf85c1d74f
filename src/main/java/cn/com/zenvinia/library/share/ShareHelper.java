/*
 * Sends shares to WeChat and QQ through their SDKs, using one WeChat API object and one Tencent
 * object built from the application context. shareWebpageToWeChat turns a ShareContent into a
 * web-page message whose thumbnail is decoded from a drawable resource. shareToQQ turns
 * ShareParams into the Bundle that the QQ SDK reads. Both methods first check that the client app
 * is usable; if it is not, they show a toast and return without sending anything.
 */
package cn.com.zenvinia.library.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.zenvinia.library.share.content.BitmapCompressor;
import cn.com.zenvinia.library.share.content.ShareContent;
import cn.com.zenvinia.library.share.params.ShareParams;
import cn.com.zenvinia.library.utils.LazyHolder;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.debug.wxapi.WXEntryActivity;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public final class ShareHelper {
    /**
     * getInstance returns whatever this holder yields; ShareHelperFactory.create builds the object
     * through the byte-marker constructor.
     */
    private static final LazyHolder<ShareHelper, Void> holder = new ShareHelperFactory();

    public static ShareHelper getInstance() {
        return holder.get();
    }

    private Context context;

    public Tencent tencent;

    private IWXAPI wxApi;

    // Used by ShareHelperFactory to reach the private constructor
    ShareHelper(byte marker) {
        this();
    }

    /**
     * The WeChat API is registered once, here, so every later sendReq on wxApi uses that
     * registration.
     */
    private ShareHelper() {
        context = AppApplication.instance;
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

    public final void shareWebpageToWeChat(ShareContent content, int scene) {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is raised before the request is built, so it stays set even when building
        // throws and no request is sent.
        WXEntryActivity.setWechatShareFlag(true);
        try {
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = content.getUrl();
            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = content.getTitle();
            msg.description = content.getDescription();
            // If decoding fails, a toast is shown but the message is still sent, just without
            // thumbData.
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), content.getIconResId());
            if (thumb == null) {
                Toast.makeText(context, "图片不能为空", Toast.LENGTH_SHORT).show();
            } else {
                // The bytes are taken before the bitmap is recycled, so recycling cannot affect
                // what is sent.
                msg.thumbData = BitmapCompressor.toByteArray(thumb);
                if (!thumb.isRecycled()) {
                    thumb.recycle();
                }
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time makes each transaction string distinct between calls made in
            // different milliseconds.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            // scene is passed through unchanged; it picks the WeChat destination as the
            // SendMessageToWX.Req constants define it.
            req.scene = scene;
            wxApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void shareToQQ(final Activity activity, final ShareParams shareParams,
        final IUiListener shareQQCallBack) {
        if (!tencent.isSupportSSOLogin(activity)) {
            Toast.makeText(activity, "您还未安装QQ客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        final Bundle toShare = new Bundle();
        toShare.putString("title", shareParams.getTitle());
        toShare.putString("targetUrl", shareParams.getTargetUrl());
        toShare.putInt("req_type", 1);
        toShare.putString("imageUrl", shareParams.getImageUrl());
        toShare.putString("summary", shareParams.getSummary());
        // shareType 2 maps to cflag 1 and every other value maps to 2; ShareLinkParams always
        // reports 1, so it gets cflag 2.
        if (shareParams.getShareType() == 2) {
            toShare.putInt("cflag", 1);
        } else {
            toShare.putInt("cflag", 2);
        }
        tencent.shareToQQ(activity, toShare, shareQQCallBack);
    }
}
