/*
 * Focusable popup with the given width and a content-wrapping height, whose overridden show
 * methods do nothing while the view's Activity is finishing.
 */
package cn.com.zenvinia.library.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

//定义安全的PopupWindow,所属Activity正在结束时不再显示
public class SafePopupWindow extends PopupWindow{
	/**
	 * Held weakly so the popup does not keep the Activity alive; a cleared reference yields null,
	 * and the show goes ahead.
	 */
	private WeakReference<Context> contextRef = null;
	public SafePopupWindow(View view, int width){
		super(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		contextRef = new WeakReference<Context>(view.getContext());

    }
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		Context context = (Context) contextRef.get();
		// Each overridden show method repeats this check; show methods of PopupWindow that are not
		// overridden here are not guarded.
		if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
			super.showAtLocation(parent, gravity, x, y);
		}
	}
	@Override
	public void showAsDropDown(View anchor) {
		Context context = (Context) contextRef.get();
		if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
			super.showAsDropDown(anchor);
		}
	}
	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		Context context = (Context) contextRef.get();
		if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
			super.showAsDropDown(anchor,xoff,yoff);
		}
	}
}
