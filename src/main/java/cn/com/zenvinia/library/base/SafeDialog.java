/*
 * Dialog whose show is skipped while its context is a finishing Activity. The context is held
 * weakly; once it is collected, get returns null, which is not an Activity, so show proceeds.
 */
package cn.com.zenvinia.library.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.lang.ref.WeakReference;

//定义安全的Dialog,所属Activity正在结束时不再显示
public class SafeDialog extends Dialog{
	private WeakReference<Context> contextRef = null;
	public SafeDialog(Context context, int theme) {
		super(context, theme);
		contextRef = new WeakReference<Context>(context);
	}
	@Override
	public void show() {
		Context context = (Context) contextRef.get();
		if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
			super.show();
		}
	}
}
