/*
 * Shows a list in a popup under an anchor view. Callers fill the public adapter with setData and
 * open the popup with showAsDropDown, which first matches the popup's width to the anchor. A row
 * tap is passed to the listener given to create, and then the popup closes.
 */
package cn.com.zenvinia.library.widgets.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that drops down under a view, as wide as that view. Each row shows its item's
 * toString(); a tap reports the position to the listener and closes the list.
 */
public class DropDownListPopup extends PopupWindow {

	public final DropDownAdapter adapter;

	private DropDownListPopup(Context context, final AdapterView.OnItemClickListener listener) {
		super(context);
		adapter = new DropDownAdapter(context);
		ListView listView = new ListView(context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listener != null) {
					listener.onItemClick(parent, view, position, id);
				}
				// Closes after the listener has run, and also when no listener was given.
				dismiss();
			}
		});
		setContentView(listView);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		// Focus lets the popup take key presses such as back, which closes it.
		setFocusable(true);
		setOutsideTouchable(true);
	}

	public static DropDownListPopup create(Context context, AdapterView.OnItemClickListener listener) {
		return new DropDownListPopup(context, listener);
	}

	@Override
	public void showAsDropDown(View anchor) {
		// The width is read at each show, so the anchor should already be laid out; an unmeasured
		// anchor gives width 0.
		setWidth(anchor.getWidth());
		super.showAsDropDown(anchor);
	}

	/** The rows of a DropDownListPopup. */
	public static final class DropDownAdapter extends BaseAdapter {

		private final Context context;
		private final List<Object> data = new ArrayList<Object>();

		DropDownAdapter(Context context) {
			this.context = context;
		}

		public void setData(List<?> items) {
			data.clear();
			// Copies the items into the adapter's own list; a null list just empties the rows.
			if (items != null) {
				data.addAll(items);
			}
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are always TextViews, since only this method creates them.
			TextView textView = (TextView) convertView;
			if (textView == null) {
				textView = new TextView(context);
				// 12 dp in pixels, e.g. 24 at density 2.
				int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
				textView.setPadding(padding, padding, padding, padding);
				textView.setTextColor(0xFF333333);
			}
			// String.valueOf shows a null item as the text "null" instead of failing.
			textView.setText(String.valueOf(data.get(position)));
			return textView;
		}
	}
}
