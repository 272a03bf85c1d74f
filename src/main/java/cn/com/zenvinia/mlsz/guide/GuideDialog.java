/*
 * Builds and shows a guide dialog at most once per preference key. Each entry point returns null
 * without showing when the context is a finishing Activity or the key is already false. The target
 * point is either given or taken from an anchor view's center. createGuideView places the icon
 * relative to that point on a dimmed full-screen FrameLayout, and setting it as content makes
 * BaseGuideDialog rewrap the icon for SRC drawing. The key is stored false before show, so a show
 * that throws is only logged and the guide is still not offered again.
 */
package cn.com.zenvinia.mlsz.guide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.jiajixin.nuwa.Hack;

public final class GuideDialog extends BaseGuideDialog{

    private GuideDialog(Context context) {
        super(context);
        // Nuwa hotfix reference
        Class<Hack> hack = Hack.class;
    }

    @SuppressWarnings("FieldCanBeLocal")
    public static Dialog showAtView(Context context, String prefName, GuideParams params, View anchorView, Window activityWindow) {
        Dialog dialog = null;
        if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
        	if(PrefsUtils.getBooleanWithDefault(prefName, true)){
        		dialog = new GuideDialog(context);
        		// Get the anchor's center location on the screen
        		int[] loc = new int[2];
        		anchorView.getLocationOnScreen(loc);
        		// Get screen frame Rect from the activity Window (full screen)
        		Rect frameRect = new Rect();
        		Window window = activityWindow;
        		View decorView = window.getDecorView();
        		decorView.getWindowVisibleDisplayFrame(frameRect);
        		// Adjust the Y value for the top of the view
        		Point point = new Point();
        		point.x = loc[0] + anchorView.getWidth() / 2;
        		// Example: an anchor at screen (100, 300), 60 by 40, with a visible frame top of
        		// 50, gives point (130, 270). That is measured from the top of the visible frame
        		// rather than the physical screen.
        		point.y = loc[1] + anchorView.getHeight() / 2 - frameRect.top; // Relative to the top of the visible display frame
        		
        		dialog.setContentView(createGuideView(context, params, point));
        		
        		PrefsUtils.putBoolean(prefName, false);
        		
        		// FLAG_LAYOUT_NO_LIMITS lets the dialog window extend outside the screen's decor
        		// insets.
        		if (params.layoutNoLimits) {
        			dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        		}	
        		try{
        			 dialog.show();
        		}catch(Exception e){
        			LogUtils.error("GuideDialog", "GuideDialog show exception，" + e);
        		}
        	}
        }
        return dialog;
    }

    @SuppressWarnings("FieldCanBeLocal")
    public static Dialog showAtPoint(Context context, String prefName, GuideParams params, Point point) {
        Dialog dialog = null;
        if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
        	if(PrefsUtils.getBooleanWithDefault(prefName, true)){
        		dialog = new GuideDialog(context);
        		
        		dialog.setContentView(createGuideView(context, params, point));
        		
        		PrefsUtils.putBoolean(prefName, false);
        		
        		if (params.layoutNoLimits) {
        			dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        		}	
        		
        		try{
        			dialog.show(); 
        		}catch(Exception e){
        			LogUtils.error("GuideDialog", "GuideDialog show exception，" + e);
        		}
        	}
        }
        return dialog;
    }

    private static View createGuideView(final Context context, 
    		GuideParams params, Point point) {
        // Create the view
        FrameLayout guideView = new FrameLayout(context);
		guideView.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		guideView.setBackgroundColor(params.backgroundColor);
 
        // Show icon 
		ImageView hintIconView = new ImageView(context);

		// The ratios choose which spot of the icon lands on point. With a 200 by 100 icon, ratios
		// 0.5 and 1.0, and point (130, 270), the icon's bottom center sits on the point at margins
		// (30, 170). A null icon gives no offset.
		float x = point.x - (params.icon == null ? 0 :params.icon.getIntrinsicWidth() * params.iconWidthRatio);
		float y = point.y - (params.icon == null ? 0 :params.icon.getIntrinsicHeight() * params.iconHeightRatio);
		FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lps.gravity = Gravity.TOP | Gravity.LEFT;
		// Left is clamped to 0 unless allowOffscreen is set. Top is clamped only when both
		// allowOffscreenTop and allowOffscreen are false. The int casts below truncate toward
		// zero.
		if (x < 0 && !params.allowOffscreen) {
		    x = 0;
		}
		if (y < 0 && !params.allowOffscreenTop && !params.allowOffscreen) {
			y = 0;
        }
		lps.leftMargin = (int)x;
		lps.topMargin = (int)y;
		hintIconView.setLayoutParams(lps);
		hintIconView.setImageDrawable(params.icon);
		hintIconView.setScaleType(ImageView.ScaleType.FIT_XY);
		guideView.addView(hintIconView);

        return guideView;
    }
}
