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
 * Every lifecycle, content and key method below calls into slidingMenu, so it must be assigned in
 * onCreate before any of them run.
 */
public class SlidingFragmentActivity extends AppBaseActivity {
	public SlidingActivityHelper slidingMenu;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingActivityHelper(this);
		slidingMenu.onCreate();
	}

	@Override public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after onCreate, so any content view set by a subclass is already passed to
		// slidingMenu.
		slidingMenu.onPostCreate(savedInstanceState);
	}

	@Override public View findViewById(int id) {
		View v = super.findViewById(id);
		if (v != null) return v;
		// slidingMenu is searched only when the activity's own lookup fails; the null check covers
		// lookups made before onCreate assigns it.
		return (slidingMenu != null) ? slidingMenu.findViewById(id) : null;
	}

	@Override protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		slidingMenu.onSaveInstanceState(outState);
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
		slidingMenu.registerAboveContentView(v);
	}

	public void setBehindContentView(View view) {
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		slidingMenu.setBehindContentView(view);
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean b = slidingMenu.onKeyUp(keyCode);
		// The key goes to the default handling only when slidingMenu.onKeyUp returns false.
		if (!b) return super.onKeyUp(keyCode, event);
		return b;
	}

	@Override public void toPhotoPreviewFragment(int position, int action, List<LocalImageInfo> imageInfos) {
		// The preview opens only when the menu is not showing; sliding stays disabled until
		// removePhotoPreviewFragment turns it back on.
		if(!slidingMenu.menu.isMenuShowing()) {
			slidingMenu.menu.setSlidingEnabled(false);
			super.toPhotoPreviewFragment(position, action, imageInfos);
		}
	}

	@Override public boolean removePhotoPreviewFragment() {
		slidingMenu.menu.setSlidingEnabled(true);
		return super.removePhotoPreviewFragment();
	}
}
