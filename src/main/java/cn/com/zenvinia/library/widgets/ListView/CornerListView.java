/*
 * ListView that swaps its selector drawable on each touch-down so the pressed highlight fits the
 * item's position in the list.
 */
package cn.com.zenvinia.library.widgets.ListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

public class CornerListView extends ListView {

	public CornerListView(Context context) {
		super(context);
		// Refers to the hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	public CornerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Class<Hack> hackClass = Hack.class;
	}
	public CornerListView(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs,defStyleAttr);
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN changes the selector; every event still goes to the superclass, so
		// interception itself is unchanged.
		switch(ev.getAction())
		{
		// Pick a selector shape matching the touched item's position in the list
		case MotionEvent.ACTION_DOWN:
			int motionPosition = pointToPosition((int)ev.getX(), (int)ev.getY());
			// A touch that lands on no row leaves the current selector in place.
			if (motionPosition != ListView.INVALID_POSITION)
			{
				// The first row gets the top-rounded shape, or the fully rounded one when it is
				// also the last, so a single-item list is rounded on all corners. Later rows get
				// the bottom shape if last and the centre shape otherwise.
				if (motionPosition == 0)
				{
					int appcount = this.getAdapter().getCount();
					if (motionPosition == appcount-1)
						this.setSelector(R.drawable.app_list_corner_round);
					else
						this.setSelector(R.drawable.app_list_corner_round_top);
				}
				else
				{
					int appcount = this.getAdapter().getCount();
					if (motionPosition == appcount-1)
						this.setSelector(R.drawable.app_list_corner_round_bottom);
					else
						this.setSelector(R.drawable.app_list_corner_round_center);
				}
			}
			break;
		}

		return super.onInterceptTouchEvent(ev);
	}

}
