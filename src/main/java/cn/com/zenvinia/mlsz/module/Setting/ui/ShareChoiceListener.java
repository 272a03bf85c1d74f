/*
 * Reacts to a choice in the share dialog by sharing a fixed title, subtitle and download page to
 * WeChat or QQ through the ShareHelper singleton. Results of the QQ share go to the activity's
 * tencentListener.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import cn.com.zenvinia.library.share.ShareHelper;
import cn.com.zenvinia.library.share.content.DefaultShareContent;
import cn.com.zenvinia.library.share.params.ShareLinkParams;
import cn.com.zenvinia.library.widgets.dialog.ShareItem;
import cn.com.zenvinia.library.widgets.dialog.ShareItemListener;
import cn.jiajixin.nuwa.Hack;

final class ShareChoiceListener implements ShareItemListener {
    final SettingActivity activity;

    ShareChoiceListener(SettingActivity activity) {
        this.activity = activity;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public final void onShareItemSelected(ShareItem item) {
        // Built on every selection, even though the QQ branch uses its own ShareLinkParams
        // instead.
        DefaultShareContent shareContent = new DefaultShareContent(
                "一起打造「美丽深圳」", "城市，因您而美",
                "http://a.app.qq.com/o/simple.jsp?pkgname=cn.com.zenvinia.mlsz");

        // Ids 1 and 2 both share to WeChat and differ only in the second argument, 0 or 1. Id 3
        // shares to QQ, and any other id does nothing.
        switch (item.id) {
            case 1:
                ShareHelper.getInstance().shareWebpageToWeChat(shareContent, 0);
                break;
            case 2:
                ShareHelper.getInstance().shareWebpageToWeChat(shareContent, 1);
                break;
            case 3:
                // The QQ share also needs the activity and carries an image address as well as the
                // link.
                ShareLinkParams params = new ShareLinkParams(
                        "http://a.app.qq.com/o/simple.jsp?pkgname=cn.com.zenvinia.mlsz", "一起打造「美丽深圳」",
                        "城市，因您而美", "http://your-app-id.image.myqcloud.com/your-app-id/0/01f09141-99f4-4274-88d5-271e03f95000/original");
                ShareHelper.getInstance().shareToQQ(activity, params, activity.tencentListener);
                break;
        }
    }
}
