/*
 * Shows a park's name, description and entrance list from park details events received over the
 * default EventBus. It opens the entrance location screen when an entrance row is tapped. The
 * fragment is its own entrance adapter's select listener, so row clicks come back to
 * onEntranceSelected. Registration spans from onCreateView, after the views are looked up, to
 * onDestroyView.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.widgets.ListView.LinearLayoutForListView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CityPark$DetailsBean;
import cn.com.zenvinia.mlsz.protocol.CityPark$EntranceBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公园地图公园描述
 *
 */
public final class ParkDescribeFragment extends BaseFragment implements ParkEntranceSelectListener {
	private TextView nameView;
	private TextView descriptionView;
	private LinearLayoutForListView entranceList;
	private ParkEntranceAdapter entranceAdapter;

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_describe, container, false);
		nameView=(TextView) rootView.findViewById(R.id.id_fragment_map_park_name);
		descriptionView=(TextView) rootView.findViewById(R.id.id_fragment_map_park_description_tv);
		entranceList=(LinearLayoutForListView) rootView.findViewById(R.id.id_fragment_map_park_detail_entrance_list_lv);
		entranceAdapter=new ParkEntranceAdapter(getActivity());
		// Set before the adapter is attached, so every row click reaches onEntranceSelected.
		entranceAdapter.selectListener=this;
		EventBus.getDefault().register(this);
		return rootView;
	}

	@Override public void onResume() {
		super.onResume();

	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CityPark$DetailsBean event) {
		String name=event.getName();
		String description=event.getDetails();
		List<CityPark$EntranceBean> entrances=event.getEntrance();

		if (name!=null){
			nameView.setText(name);
		}
		if (description!=null){
			descriptionView.setText(description);
		}
		if (entrances!=null){
			entranceAdapter.setItems(entrances);
		}
		// The adapter is set on every event, including events with a null entrance list; in that
		// case the adapter keeps the items it had before.
		entranceList.setAdapter(entranceAdapter);

	}
	@Override public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Override public void onEntranceSelected(CityPark$EntranceBean bean) {
		if (bean!=null){
			String dimension=bean.getDimension();
			String longitude=bean.getLongitude();
			String entranceName=bean.getEntranceName();
			// Only an entrance with both dimension and longitude non-empty opens the location
			// screen; if either is empty, the tap does nothing. The entrance name may still be
			// null and is passed as it is.
			if (!TextUtils.isEmpty(dimension)&&!TextUtils.isEmpty(longitude)){
				Intent intent=new Intent();
				// The name goes under the address key and dimension under the latitude key; both
				// coordinates stay strings.
				intent.putExtra("ENTRANCE_ADDRESS_BUNDLE",entranceName);
				intent.putExtra("ENTRANCE_LAT_BUNDLE",dimension);
				intent.putExtra("ENTRANCE_LNG_BUNDLE",longitude);
				intent.setClass(getActivity(), EntranceLocationActivity.class);
				startActivity(intent);
			}
		}
	}
}
