/*
 * Full-screen dialog base for one-time guide overlays. A touch that reaches the dialog goes first
 * to an optional listener, and an unhandled press cancels the dialog. Every content-setting
 * override then walks the whole decor view and rewraps each ImageView's drawable so it draws with
 * PorterDuff SRC. SRC makes the icon's own pixels, alpha included, replace the dimmed background
 * beneath instead of blending over it. A stored preference flag, defaulting to true, decides
 * whether a guide should still be shown.
 */
package cn.com.zenvinia.mlsz.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.zenvinia.library.base.SafeDialog;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

public class BaseGuideDialog extends SafeDialog {
	
    /**
     * Consulted first in onTouchEvent; when it returns true the event counts as handled and the
     * dialog stays open.
     */
    private View.OnTouchListener touchListener;

    public BaseGuideDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        // Nuwa hotfix reference
        Class<Hack> hack = Hack.class;
    }
    

	@Override
    public boolean onTouchEvent(MotionEvent event) {
    	boolean result = false;
        if (touchListener != null) {
        	if (touchListener.onTouch(getWindow().getDecorView(), event)) {
               result = true;
            }
        }

        if (!result) {
            // An unhandled press dismisses the guide. The event is consumed even when the owning
            // activity is finishing and no cancel happens.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Context context = getContext();
                if (context != null && context instanceof Activity) {
                    Activity activity = (Activity)context;
                    if (!activity.isFinishing()
                         && isShowing()) {
                        cancel();
                    }
                } else if (isShowing()) {
                    cancel();
                }
                result = true;
            } else {
            	result = super.onTouchEvent(event);
            }
        }
        return result;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        tintImages(getWindow().getDecorView());
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        tintImages(getWindow().getDecorView());
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        tintImages(getWindow().getDecorView());
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
        tintImages(getWindow().getDecorView());
    }

    /**
     * Recursive depth-first walk. Running it again over the decor view after each content change
     * does no harm: an icon already wrapped is an XfermodeDrawable, which supportsXfermode
     * rejects, so it is never wrapped twice.
     */
    private void tintImages(View v) {
        if (v != null) {
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup)v;
                int childCount = g.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = g.getChildAt(i);
                    tintImages(child);
                }
            } else if (v instanceof ImageView) {
                ImageView iv = (ImageView)v;
                Drawable drawable = iv.getDrawable();
                if (drawable != null && XfermodeDrawable.supportsXfermode(drawable)) {
                    // Clearing first lets ImageView drop its callback on the original drawable
                    // before wrap makes the wrapper that drawable's callback. In a single call,
                    // wrap would run first and the later detach would undo it.
                    iv.setImageDrawable(null);
                    iv.setImageDrawable(XfermodeDrawable.wrap(drawable,
                            new PorterDuffXfermode(PorterDuff.Mode.SRC)));
                }
            }
        }
    }

    /**
     * True until the preference named p is stored as false, as the show methods in GuideDialog do.
     */
    public static boolean shouldShow(String p) {
        return PrefsUtils.getBooleanWithDefault(p, true);
    }

}
