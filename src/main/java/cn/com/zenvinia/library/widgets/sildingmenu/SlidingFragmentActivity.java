package cn.com.zenvinia.library.widgets.sildingmenu;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivityHelper;

import java.util.List;

/**
 * Every lifecycle, content and key method below calls into slidingHelper, so it must be assigned in
 * onCreate before any of them run.
 */
public class SlidingFragmentActivity extends AppBaseActivity {
	public SlidingActivityHelper slidingHelper;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingHelper = new SlidingActivityHelper(this);
		slidingHelper.onCreate();
	}

	@Override public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after onCreate, so any content view set by a subclass is already passed to
		// slidingHelper.
		slidingHelper.onPostCreate(savedInstanceState);
	}

	@Override public View findViewById(int id) {
		View v = super.findViewById(id);
		if (v != null) return v;
		// slidingHelper is searched only when the activity's own lookup fails; the null check covers
		// lookups made before onCreate assigns it.
		return (slidingHelper != null) ? slidingHelper.findViewById(id) : null;
	}

	@Override protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		slidingHelper.onSaveInstanceState(outState);
	}

	@Override public void setContentView(int id) {
		// Inflated without a parent so the MATCH_PARENT params from the View overload apply; all
		// overloads end in the three-argument one.
		setContentView(getLayoutInflater().inflate(id, null));
	}

	@Override public void setContentView(View v) {
		setContentView(v,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override public void setContentView(View v, ViewGroup.LayoutParams params) {
		super.setContentView(v, params);
		slidingHelper.registerAboveContentView(v);
	}

	public void setBehindContentView(View view) {
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		slidingHelper.setBehindContentView(view);
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean b = slidingHelper.onKeyUp(keyCode);
		// The key goes to the default handling only when slidingHelper.onKeyUp returns false.
		if (!b) return super.onKeyUp(keyCode, event);
		return b;
	}

	@Override public void toPhotoPreviewFragment(int type, int startIndex, List<LocalImageInfo> imageList) {
		// The preview opens only when the menu is not showing; sliding stays disabled until
		// removePhotoPreviewFragment turns it back on.
		if(!slidingHelper.menu.isMenuShowing()) {
			slidingHelper.menu.setSlidingEnabled(false);
			super.toPhotoPreviewFragment(type, startIndex, imageList);
		}
	}

	@Override public boolean removePhotoPreviewFragment() {
		slidingHelper.menu.setSlidingEnabled(true);
		return super.removePhotoPreviewFragment();
	}
}
