/*
 * Builds a centered confirmation dialog with a title, optional content, optional cancel and
 * confirm buttons and an optional tip line. The static create method stores the texts through
 * setData and sizes the window. Later, when the dialog is first shown, onCreate inflates the
 * layout, binds the views and calls updateViews. updateViews copies each stored text into its view
 * and hides views whose text is empty. Because setData may run before or after onCreate, the
 * fields are the only source the views are refreshed from. Button clicks go to a ConfirmListener,
 * and the back key works only when the dialog was made cancelable.
 */
package cn.com.zenvinia.library.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.zenvinia.library.base.SafeDialog;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.mlsz.R;

// \u786e\u8ba4\u63d0\u793a\u5bf9\u8bdd\u6846
public final class ConfirmDialog extends SafeDialog implements View.OnClickListener
{
    // \u914d\u7f6e
    private ConfirmListener listener;
    private String cancelText;
    private String confirmText;
    private String title;
    private String content;
    /**
     * Shown by updateViews when non-empty. setData does not set it, so it must be assigned before
     * onCreate or before a later setData call to reach the screen.
     */
    public String tip;
    /**
     * Read only by onBackPressed. create also passes the same flag to setCanceledOnTouchOutside,
     * but calling setData alone does not change outside-touch behavior.
     */
    private boolean cancelable;
    
    // \u754c\u9762\u7ec4\u4ef6
    private TextView cancelView;
    private TextView confirmView;
    private TextView titleView;
    private TextView contentView;
    private TextView tipView;
    private View     contentLayout;
    
    /**
     * Set by create before the dialog is first shown. onCreate uses it to inflate the layout and
     * read the display width, so it must be non-null by then.
     */
    private Context  context;

    // \u521d\u59cb\u5316
    private ConfirmDialog(final Context context)
    {
        super(context, R.style.base_alert_dialog);
    }

    /**
     * Any text may be null or empty. An empty content hides the content area, and an empty
     * cancelText or confirmText hides that button, so passing only confirmText gives a
     * single-button dialog.
     */
    public static ConfirmDialog create (final Context   context
    								   ,final String    title
    								   ,final String    content
                                       ,final String    cancelText
                                       ,final String    confirmText
                                       ,final ConfirmListener listener
                                       ,final boolean   cancelable
                                       )
    {
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.context = context;
        // No views are bound yet, so the updateViews call inside setData returns without effect,
        // and the values wait in the fields until onCreate.
        dialog.setData(title, content, cancelText, confirmText, listener, cancelable);

        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_center_show_animation_style);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Full screen width is only temporary: onCreate runs when the dialog is first shown and
        // replaces it with 90 percent of the display width.
        lp.width = DisplayUtil.getScreenWidth();
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }

    /**
     * Can be called again after the dialog is shown to change its texts and listener, because
     * updateViews then finds the views bound and refreshes them at once.
     */
    public void setData (final String      title
    					,final String       content
                        ,final String       cancelText
                        ,final String       confirmText
                        ,final ConfirmListener     listener
                        ,final boolean      cancelable
                        )
    {
        this.listener = listener;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.content = content;
        this.title = title;
        this.cancelable = cancelable;
        this.updateViews();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_confirm_dialog, null);
        this.setContentView(view);
        // \u5bf9\u8bdd\u6846\u5bbd\u5ea6\u5360\u5c4f\u5e550.9
        Window window = this.getWindow();
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        // For a 1080-pixel-wide display, 1080 * 0.9 = 972.0, which the cast turns into 972 pixels.
        p.width = (int) ((this.context.getResources().getDisplayMetrics().widthPixels) * 0.9);// 对话框宽度
        window.setAttributes(p);

        this.contentLayout = view.findViewById(R.id.ll_content);
        this.titleView = (TextView) view.findViewById(R.id.dialog_title);
        this.contentView = (TextView) view.findViewById(R.id.dialog_content);
        this.cancelView = (TextView) view.findViewById(R.id.dialog_cancel);
        this.confirmView = (TextView) view.findViewById(R.id.dialog_confirm);
        this.tipView     = (TextView) view.findViewById(R.id.id_dialog_tip);
        
        
        this.cancelView.setOnClickListener(this);
        this.confirmView.setOnClickListener(this);
        // Applies whatever setData stored before the views existed.
        this.updateViews();
    }

    private void updateViews()
    {
        // All six views are bound only after onCreate, so calls made earlier return without
        // effect.
        if (this.titleView != null && this.contentView != null && this.cancelView != null 
        && this.confirmView != null && this.tipView != null && this.contentLayout != null) 
        {
        	// 显示内容
        	if (TextUtils.isEmpty(this.content)) 
        	{
				this.contentLayout.setVisibility(View.GONE);
				// With the content area gone, the title alone gets 20/40/40/20 dp padding (left,
				// top, right, bottom), converted to pixels by DisplayUtil; padding is set only in
				// this branch.
				this.titleView.setPadding(DisplayUtil.dpToPxInt(20.0F), DisplayUtil.dpToPxInt(40.0F), DisplayUtil.dpToPxInt(40.0F), DisplayUtil.dpToPxInt(20.0F));
			}
        	else 
        	{
        		this.contentLayout.setVisibility(View.VISIBLE);
			}
        	
            // 显示标题
        	this.titleView.setText(this.title);
        	this.contentView.setText(this.content);
        	
        	// 显示取消按钮
        	if (TextUtils.isEmpty(this.cancelText)) 
        	{
				this.cancelView.setVisibility(View.GONE);
			}
        	else 
        	{
        		this.cancelView.setVisibility(View.VISIBLE);
            	this.cancelView.setText(this.cancelText);
			}
            
            // 显示确定按钮
        	if (TextUtils.isEmpty(this.confirmText)) 
        	{
				this.confirmView.setVisibility(View.GONE);
			}
        	else 
        	{
        		this.confirmView.setVisibility(View.VISIBLE);
            	this.confirmView.setText(this.confirmText);
			}
        	
        	// 显示温馨提示
        	if (!TextUtils.isEmpty(tip)) 
        	{
				// The tip line is shown only when tip is non-empty and is hidden otherwise.
				this.tipView.setText(tip);
				this.tipView.setVisibility(View.VISIBLE);
			}
        	else 
        	{
				this.tipView.setVisibility(View.GONE);
			}
        }
    }

    /**
     * Routes a button click to the listener by view id. Clicks do not dismiss the dialog, so the
     * listener decides whether to close it, and a null listener makes both buttons do nothing.
     */
    @Override
    public void onClick(View v)
    {
        if (v != null) {
            switch (v.getId())
            {
                case R.id.dialog_cancel:
                    if (this.listener != null) {
                        this.listener.onCancel();
                    }
                    break;
                case R.id.dialog_confirm:
                    if (this.listener != null) {
                        this.listener.onConfirm();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * When cancelable is false the back key is ignored, so only a button handler or a dismiss call
     * can close the dialog.
     */
    @Override
    public void onBackPressed ()
    {
        if (this.cancelable) {
            super.onBackPressed();
        }
    }
}
