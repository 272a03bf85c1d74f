/*
 * Presents a bottom-aligned grid of share targets and a cancel text. create stores the
 * ShareItemListener and sets up the window. onCreate runs when the dialog is first shown: it
 * inflates the layout, narrows the width, fills a ShareAdapter with fixed items and wires up the
 * cancel text. An item click reaches the listener through ShareItemClickListener, which then
 * dismisses the dialog, while the cancel text only dismisses it.
 */
package cn.com.zenvinia.library.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import cn.com.zenvinia.library.base.SafeDialog;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;

import java.util.ArrayList;
import java.util.List;

public final class ShareDialog extends SafeDialog
{
    private boolean cancelable;;
    
    // 分享列表
    GridView   gridView;
    ShareAdapter adapter;
    /**
     * Read by ShareItemClickListener on each item click. create stores it as given, so it must be
     * non-null for item clicks to work.
     */
    ShareItemListener listener;
    
    private ShareDialog(final Context context)
    {
        super(context, R.style.base_alert_dialog);
    }
    
    public static ShareDialog create(final Context context, ShareItemListener listener)
    {
        final ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.listener = listener;
        // Set to true here and nowhere else, so the back key closes any dialog made by create.
        shareDialog.cancelable = true;
        
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_center_show_animation_style);
        WindowManager.LayoutParams lp = shareDialog.getWindow().getAttributes();
        lp.width = DisplayUtil.getScreenWidth();
        shareDialog.getWindow().setAttributes(lp);
        
        return shareDialog;
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Inflates with the application instance rather than with the dialog's context.
        View view = LayoutInflater.from(AppApplication.instance).inflate(R.layout.layout_dialog_share, null);
        this.setContentView(view);
        
        // 对话框宽度占屏幕0.9
        Window window = this.getWindow();
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        // Replaces the full width set in create: a 1080-pixel screen gives 1080 * 0.9 = 972
        // pixels.
        p.width = (int) (DisplayUtil.getScreenWidth() * 0.9);// 对话框宽度
        window.setAttributes(p);

        gridView = (GridView)view.findViewById(R.id.id_share_dialog_grid_view);
        adapter = new ShareAdapter(this, AppApplication.instance);
        
        final List<ShareItem> items = new ArrayList<ShareItem>();
        // Ids 1, 2 and 3 are what the listener receives to tell the targets apart; the labels and
        // icons are fixed here.
        items.add(new ShareItem(this, 1, "微信好友", R.drawable.icon_wechat));
        items.add(new ShareItem(this, 2, "朋友圈", R.drawable.icon_wechat_timeline));
        items.add(new ShareItem(this, 3, "QQ", R.drawable.icon_qq));
        adapter.setItems(items);
        gridView.setAdapter(adapter);
        
        // 设置取消
        view.findViewById(R.id.id_share_dialog_text_view).setOnClickListener(new ShareCancelListener(this));
        
    }
    
    @Override
    public void onBackPressed ()
    {
        // The back key goes to default dialog handling only when cancelable is true.
        if (this.cancelable)
        {
            super.onBackPressed();
        }
    }
}
