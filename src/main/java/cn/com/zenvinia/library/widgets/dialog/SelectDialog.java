/*
 * Shows a centered, titled list of strings, with one click listener per row or a single one for
 * all rows. The constructor inflates the layout through the overridden setContentView, which binds
 * the title and list views and attaches a new SelectAdapter. Callers then set the items, title,
 * listener and selection fields, and show pushes these into the views. The fields are read only
 * when show runs on a dialog that is not already showing, so changes made while it is visible
 * appear only when it is shown again.
 */
package cn.com.zenvinia.library.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.SafeDialog;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.mlsz.R;

import java.util.ArrayList;
import java.util.List;

// \u6761\u76ee\u9009\u62e9\u5bf9\u8bdd\u6846
public final class SelectDialog extends SafeDialog
{
    private TextView titleView;
    private ListView listView;
    private Context  context;

    private SelectAdapter  adapter;
    
    /**
     * Row texts. SelectAdapter also reads this list to find the last row, so it must be non-null
     * when rows are drawn.
     */
    public List<String>                           items;
    public String                                 title;
    public List<View.OnClickListener> listeners = new ArrayList<View.OnClickListener>();

    /**
     * Compared with each row text to decide which row gets the mark when showMark is true.
     */
    public  String   selectedItem;
    public  boolean  showMark = false;
    
    // \u5e03\u5c40
    LayoutInflater inflater;
    
    // \u521d\u59cb\u5316
    public SelectDialog (final Context context)
    {
        super(context, R.style.base_alert_dialog);
        // context and inflater must be set before setContentView, because the override builds the
        // adapter from context and the adapter inflates rows with inflater.
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        setContentView(this.inflater.inflate(R.layout.layout_dialog_item_select, null));
    }
    
    // \u5de5\u5382\u65b9\u6cd5
    public static SelectDialog create (final Context context, final String title)
    {
        final SelectDialog dialog = new SelectDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.title = title;
        return dialog;
    }

    /**
     * Appends in argument order, so the first listener goes to row 0. The field is public and may
     * have been set to null, in which case the list is recreated first.
     */
    public void addListeners(final View.OnClickListener ... lis)
    {
        if (this.listeners == null)
        {
            this.listeners = new ArrayList<View.OnClickListener>();
        }
        
        for (final View.OnClickListener listener : lis)
        {
            this.listeners.add(listener);
        }
    }
    @Override
    public void show ()
    {
        if (!this.isShowing())
        {
            this.titleView.setText(this.title);
            // Hands over the same list object, so the adapter and the dialog share one listener
            // list.
            this.adapter.listeners = this.listeners;
            this.adapter.setItems(this.items);
            // \u8bbe\u7f6e\u7a97\u53e3\u4f4d\u7f6e\u3001\u52a8\u753b\u548c\u5bbd\u5ea6
            Window window = this.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialog_center_show_animation_style);
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            // Integer division runs before the multiply: a 1080-pixel screen gives 1080 / 5 = 216,
            // then 216 * 4 = 864.
            lp.width = DisplayUtil.getScreenWidth() / 5 * 4 ;
            
            this.getWindow().setAttributes(lp);

            super.show();
        }
    }
    
    @Override
    public void dismiss ()
    {
        // Skipping super.dismiss when the dialog is not showing makes repeated dismiss calls do
        // nothing.
        if (this.isShowing())
        {
            super.dismiss();
        }
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        this.titleView = (TextView) view.findViewById(R.id.id_layout_dialog_item_select_title);
        this.listView  = (ListView) view.findViewById(R.id.id_layout_dialog_item_select_listview);
        // A fresh adapter replaces any earlier one each time a content view is set.
        this.adapter   = new SelectAdapter(this, context);
        this.listView.setAdapter(this.adapter);
    }
}
