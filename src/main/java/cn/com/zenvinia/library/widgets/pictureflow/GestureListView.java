/*
 * A list view that can hand nearly horizontal drags to a TouchHandler and still scroll vertically
 * as usual. On ACTION_DOWN the handler's onInterceptTouchEvent answer decides whether this touch
 * may start a gesture. A later move that is mostly horizontal, while the list is idle, sets
 * isDragging. From then on the list gets no more events, and moves are forwarded to the handler.
 * The view registers itself as its own scroll listener to track scroll state, and it relays each
 * callback to a listener set from outside.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

public class GestureListView extends ListView implements
		AbsListView.OnScrollListener {
	private float downX;
	private float downY;

	/**
	 * This is the last state reported through onScrollStateChanged, and a drag can only begin
	 * while it is idle.
	 */
	private int scrollState = SCROLL_STATE_IDLE;

	private OnScrollListener scrollListener;

	private int touchSlop;

	/**
	 * This is set from the handler's answer on ACTION_DOWN. It stays false if no handler was ever
	 * set, and onTouchEvent then passes every event to the list.
	 */
	private boolean startsGesture;

	private boolean touchActive = false;

	private TouchHandler selectChangedListener;

	private boolean isDragging = false;

	private boolean gestureEnabled = true;

	public GestureListView(Context context) {
		this(context, null);
	}

	public GestureListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// The listener is registered through super because the override below only stores the
		// caller's listener, so the list reports to this view and this view forwards to that
		// listener.
		super.setOnScrollListener(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		long startTime = System.currentTimeMillis();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Log.i("listView", "onMeasure:" + (System.currentTimeMillis() - startTime));
	}

	public void setGestureEnabled(boolean enabled) {
		gestureEnabled = enabled;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!gestureEnabled) {
			return super.onInterceptTouchEvent(event);
		}
		int action = event.getAction();
		// Once a drag has begun, every further move is claimed for this view's onTouchEvent, so
		// the list never sees it.
		if (action == MotionEvent.ACTION_MOVE && this.isDragging)
			return true;

		boolean ret = true;
		float x = event.getX();
		float y = event.getY();

		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			if (selectChangedListener != null) {
				startsGesture = selectChangedListener
						.onInterceptTouchEvent(event);
			}
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			isDragging = false;
			touchActive = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (startsGesture) {
				float fdx_move = Math.abs(x - downX);
				float fdy_move = Math.abs(y - downY);
				// A drag needs horizontal travel above 2.74 times the vertical travel and above
				// twice the touch slop, vertical travel under twice the slop, and an idle list.
				// With a slop of 8, a move of 40 across and 10 down qualifies (40 > 27.4, 40 > 16,
				// 10 < 16), but 40 across and 16 down does not.
				if (fdx_move > fdy_move * 2.74f && fdx_move > touchSlop * 2
						&& fdy_move < touchSlop * 2 && scrollState == SCROLL_STATE_IDLE) {
					this.isDragging = true;
					// The start point moves to the current point, so later distances are measured
					// from where the drag began.
					downX = x;
					downY = y;
				}
			}
			break;
		}

		// While dragging, the list never receives the event, so it cannot start its own scroll or
		// click.
		if (!isDragging) {
			ret = super.onInterceptTouchEvent(event);
		}

		return ret;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = true;
		try{
		 // Without a gesture approved by the handler, the list handles the event as usual.
		 if(!gestureEnabled || !startsGesture){
			ret = super.onTouchEvent(event);
			return ret;
		 }
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();

		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			isDragging = false;
			touchActive = false;
			if (selectChangedListener != null) {
				// The end of every approved touch tells the handler to reset, whether or not a
				// drag started.
				selectChangedListener.reset();
			}
			break;

		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// The scroll state is checked first here, so a moving list never begins a drag from
			// this path.
			if (!isDragging && scrollState == SCROLL_STATE_IDLE) {
				float fdx_move = Math.abs(x - downX);
				float fdy_move = Math.abs(y - downY);
				if (fdx_move > fdy_move * 2.74f && fdx_move > touchSlop * 2
						&& fdy_move < touchSlop * 2) {
					this.isDragging = true;
					downX = x;
					downY = y;
				}
			}
			// Only moves are forwarded, and only once dragging. The move that starts the drag is
			// the first one passed on.
			if (isDragging && selectChangedListener != null) {
				selectChangedListener.onTouchEvent(event);
			}

			break;
		}
		if (!isDragging) {
			ret = super.onTouchEvent(event);
		}
		}catch (Exception e) {
			return false;
		}
		return ret;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		if (this.scrollListener != null) {
			this.scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (this.scrollListener != null) {
			this.scrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount);
		}
	}

	public void setSelectChangedListener(TouchHandler selectChangedListener) {
		this.selectChangedListener = selectChangedListener;
	
	}
}
