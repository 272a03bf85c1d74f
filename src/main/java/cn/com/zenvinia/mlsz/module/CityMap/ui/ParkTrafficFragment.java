/*
 * Shows the park's traffic information. It is registered with the default EventBus from
 * onCreateView to onDestroyView, and it writes the busline HTML of each park details event into
 * its text view.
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
 * 公园地图交通信息
 *
 */
public final class ParkTrafficFragment extends BaseFragment {
	private HtmlTextView trafficText;
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_park, container, false);
		trafficText=(HtmlTextView)rootView.findViewById(R.id.id_fragment_map_park_traffic_tv);
		// Registration comes after the text view is looked up, so an event delivered right away
		// finds the view already set.
		EventBus.getDefault().register(this);
		return rootView;
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CityPark$DetailsBean event) {
		String busline= event.getBusline();
		// A null busline leaves the previous text in place.
		if (busline!=null){
			trafficText.setHtmlText(busline);

		}


	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}
}
