/*
 * Adapts the base activity's status bar and header helpers to a layout with its own immersive
 * views, which are used only when the base class finds nothing.
 */
package cn.com.zenvinia.library.base;

import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.mlsz.R;

public class AppImmersiveActivity extends AppBaseActivity {

    @Override
    protected int setImmerseLayout() {
        // The base returns the status bar height; only a positive height pushes the info layout
        // down by that amount, so it clears the status bar.
        int statusBarHeight = super.setImmerseLayout();
        if(statusBarHeight > 0) {
            //添加状态栏高度
            findViewById(R.id.id_immersive_info_layout).setPadding(0, statusBarHeight, 0, 0);
        }
        return statusBarHeight;
    }

    @Override
    public View setBackButtonShow(View.OnClickListener listener) {
        View  vw = super.setBackButtonShow(listener);
        // A null from the base means its own back view is absent, so the immersive back layout is
        // shown instead; null is returned if neither exists.
        if(vw == null) {
            vw = findViewById(R.id.id_immersive_activity_back_layout);
            if(vw != null) {
                vw.setVisibility(View.VISIBLE);
                if(listener != null) vw.setOnClickListener(listener);
            }
        }
        return vw;
    }

    @Override
    public View setTitle(String pTitle) {
        View vw = super.setTitle(pTitle);
        // Same fallback for the title: the text is set and shown only when the immersive view
        // exists and is a TextView.
        if(vw == null) {
            vw = findViewById(R.id.id_immersive_activity_title_text_view);
            if(vw != null && vw instanceof TextView) {
                ((TextView)vw).setText(pTitle);
                vw.setVisibility(View.VISIBLE);
            }
        }
        return vw;
    }
}
