/*
 * Shows the park's convenience information. It registers with the default EventBus when its view
 * is created and unregisters when the view is destroyed. It fills its HTML text view from the
 * extras of each park details event, delivered on the main thread.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.widgets.TextView.HtmlTextView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CityPark$DetailsBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公园地图便民信息
 *
 */
public final class ParkConvenienceFragment extends BaseFragment {
	private HtmlTextView convenienceText;
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		EventBus.getDefault().register(this);

		View rootView = inflater.inflate(R.layout.fragment_map, container, false);
		convenienceText= (HtmlTextView)rootView.findViewById(R.id.id_fragment_map_park_convenience_tv);
		return rootView;
	}
	/**
	 * Main-thread delivery lets the handler update the text view directly. The text is set only
	 * when both busline and extras are non-null; otherwise the previous text stays.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CityPark$DetailsBean event) {
		if (event.getBusline()!=null){
			String extras=event.getExtras();
			if (extras!=null){
				convenienceText.setHtmlText(extras);

			}

		}

	}
	@Override public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}
}
