/*
 * Shows a non-cancelable waiting dialog with a message and an animated loading icon. create
 * inflates the layout through the overridden setContentView, which binds the message and icon
 * views. It then sets the message and installs a WaitingKeyListener so the back key still closes
 * the dialog. show restarts the icon's frame animation each time.
 */
package cn.com.zenvinia.library.widgets.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.SafeDialog;
import cn.com.zenvinia.mlsz.R;

public final class WaitingDialog extends SafeDialog {

    // 提示信息展示
    private TextView messageView;
    /**
     * Holds the message only while messageView is unbound; setContentView copies it into the view.
     */
    private String   message;
    
    // 提示图片
    private View     loadingIcon;
    
    private WaitingDialog(final Context context)
    {
        super(context, R.style.mlsz_waitting_dialog);
    }
    
    /**
     * 初始化提示对话框
     */
    public static WaitingDialog create(AppBaseActivity activity, String message)
    {
        final WaitingDialog dialog = new WaitingDialog(activity);
        // setContentView runs before setMessage, so the message goes straight into the bound view.
        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.widget_waiting_dialog, null));
        dialog.setMessage(message);
        dialog.setCancelable (false);
        dialog.setCanceledOnTouchOutside (false);
        dialog.setOnKeyListener(new WaitingKeyListener(activity));
        return dialog;
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        // Looked up on the dialog rather than on the passed view, after super.setContentView has
        // attached it.
        this.messageView = (TextView)this.findViewById(R.id.id_widget_waiting_dialog_message);
        this.loadingIcon = this.findViewById(R.id.id_widget_waiting_dialog_loading_icon);
        
        // 初始化显示信息
        this.messageView.setText (this.message);
    }

    @Override
    public void show()
    {
        super.show();
        
        // 启动动画
        Drawable drawable = this.loadingIcon.getBackground();
        if (drawable != null && drawable instanceof AnimationDrawable)
        {
            AnimationDrawable animationDrawable = (AnimationDrawable)drawable;
            // Stopping first makes start begin again from the first frame, even if the animation
            // was left running.
            if (animationDrawable.isRunning())
            {
                animationDrawable.stop();
            }
            
            animationDrawable.start();
        }
    }
    
    /**
     * Before setContentView the text is kept in message; afterwards the view is updated directly
     * and the field is left unchanged.
     */
    public void setMessage (final String message)
    {
        if (this.messageView != null)
        {
            this.messageView.setText(message);
        }
        else
        {
            this.message = message;
        }
    }
}
