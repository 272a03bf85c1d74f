/*
 * Shows a centered dialog with a title, a list of key/value rows and one button. create stores the
 * texts and the map through setData and sizes the window. onCreate runs when the dialog is first
 * shown: it inflates the layout, sets the title and button, and adds one inflated row per map
 * entry. All content is read only in onCreate, so changes to setData or buttonListener after the
 * first show do not reach the views.
 */
package cn.com.zenvinia.library.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.SafeDialog;
import cn.com.zenvinia.mlsz.R;

import java.util.Map;

public final class TipsDialog extends SafeDialog
{
    private Context          context;
    private String           title;
    private String           buttonText;
    private Map<String, String> items;
    
    /**
     * Attached to the button in onCreate, so it must be assigned after create and before show, or
     * the button gets no listener.
     */
    public View.OnClickListener   buttonListener;
    
    private TipsDialog(final Context context)
    {
        super(context, R.style.base_alert_dialog);
    }
    
    public static TipsDialog create(final Context context, final String title, final String buttonText, Map<String, String> items)
    {
        final TipsDialog dialog = new TipsDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.context = context;
        dialog.setData(title, buttonText, items);
        
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_center_show_animation_style);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = cn.com.zenvinia.library.utils.DisplayUtil.getScreenWidth();
        dialog.getWindow().setAttributes(lp);
        
        return dialog;
    }
    
    /**
     * Only stores the values; nothing on screen is refreshed here.
     */
    public void setData(final String title, final String buttonText, Map<String, String> items)
    {
        this.title      = title;
        this.buttonText = buttonText;
        this.items = items;
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_tips_dialog, null);
        this.setContentView(view);
        
        // 对话框宽度占屏幕0.8
        Window window = this.getWindow();
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        // For a 1080-pixel display, 1080 * 0.8 = 864 pixels, which replaces the full width set in
        // create.
        p.width = (int) ((this.context.getResources().getDisplayMetrics().widthPixels) * 0.8);// 对话框宽度
        window.setAttributes(p);
        
        ((TextView)view.findViewById(R.id.id_layout_tips_dialog_title)).setText(this.title);
        TextView button = ((TextView)view.findViewById(R.id.id_layout_tips_dialog_button));
        button.setText(this.buttonText);
        button.setOnClickListener(this.buttonListener);
        
        LinearLayout layout = (LinearLayout)view.findViewById(R.id.id_layout_tips_dialog_layout);
        
        // A null or empty map leaves the row container as the layout defines it.
        if (this.items != null && this.items.size() > 0)
        {
            // Rows are added in the map's iteration order: a LinkedHashMap keeps insertion order,
            // while a HashMap has no fixed order.
            for (Map.Entry<String, String> entry : this.items.entrySet())
            {
                View content = LayoutInflater.from(this.context).inflate(R.layout.layout_tips_dialog_item, null);
                ((TextView)content.findViewById(R.id.id_layout_tips_dialog_item_key)).setText(entry.getKey());
                ((TextView)content.findViewById(R.id.id_layout_tips_dialog_item_value)).setText(entry.getValue());
                
                layout.addView(content);
            }
        }
    }
}
