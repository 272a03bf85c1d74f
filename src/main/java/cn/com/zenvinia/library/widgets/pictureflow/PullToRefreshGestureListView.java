/*
 * A pull-to-refresh container whose scrolling content is a GestureListView. That list is built as
 * an InnerGestureListView, which receives this container when it is constructed.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import com.handmark.pulltorefresh.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.PullToRefreshBase;

public class PullToRefreshGestureListView extends PullToRefreshAdapterViewBase<GestureListView> {

	public PullToRefreshGestureListView(Context context) {
		super(context);
	}

	public PullToRefreshGestureListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshGestureListView(Context context, PullToRefreshBase.Mode mode) {
		super(context, mode);
	}
	

	@SuppressLint("InlinedApi")
	@Override
	protected final GestureListView createRefreshableView(Context context,
			AttributeSet attrs) {
		InnerGestureListView lv = new InnerGestureListView(this, context, attrs);

		// The standard list id lets code that looks up android.R.id.list find this list.
		lv.setId(android.R.id.list);
		return lv;
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// The context menu info comes from the inner list. The cast relies on
		// createRefreshableView having built that list, and because that method is final,
		// subclasses cannot swap in a different one.
		return ((InnerGestureListView) getRefreshableView()).getContextMenuInfo();
	}
}
