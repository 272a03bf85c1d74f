/*
 * Hosts three list pages in a pager under a title bar that holds an area picker, a search entry
 * and three tab buttons. All pages share one area. It is first read from preferences and the hot
 * page, then refined when the city and area data arrive, and it is pushed to every page through
 * updateArea. Tapping the area opens a popup that lists the city first and its areas after it;
 * AreaSelectListener and AreaPopupDismissListener work on this fragment's package-visible fields.
 * Pages report list scrolls through ScrollCallback, which slides the title bar out of view and
 * moves the pager up by the same amount.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.widgets.ViewPager.MainTabViewPager;
import cn.com.zenvinia.library.widgets.picker.AreaPopupWindow;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Disclose.api.DiscloseApi;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$AreaBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$CityAreaAns;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$CityBean;

import java.util.ArrayList;
import java.util.List;

public class DiscloseFragment2 extends BaseFragment implements View.OnClickListener, ScrollCallback {
	protected static final String TAG = DiscloseFragment2.class.getSimpleName();

	View areaLayout;
	TextView areaText, areaTip;
	View areaArrow;

	/**
	 * Non-null only while the area popup is showing; AreaPopupDismissListener sets it back to
	 * null.
	 */
	AreaPopupWindow areaPopup;

	MainTabViewPager viewPager;
	/**
	 * Index 0 is hotFragment, 1 a NearbyFragment and 2 a DiscloseFragment, and tabButtons and
	 * PageChangeListener use the same order.
	 */
	List<ScrollTabFragment> fragments = new ArrayList<>();
	List<Button> tabButtons = new ArrayList<>();

	private DiscloseFragmentAdapter adapter;
	private final DiscloseApi requester = DiscloseApi.getInstance();

	/**
	 * Stays null until a valid reply with the city and area data arrives, and the area popup
	 * cannot open before then.
	 */
	CloudDisclose$CityAreaAns cityAreas;
	/**
	 * True while an area request is pending, so repeated taps do not send a second one.
	 */
	private boolean loading = false;
	private int titleBarHeight = 0;
	private View titleBar;
	/**
	 * Shown while the area popup is open, and hidden when it closes or an area is picked.
	 */
	View ghostView;
	private HotFragment hotFragment = new HotFragment();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_disclose, container, false);

		//地区选择
		areaLayout = view.findViewById(R.id.id_disclose_area_layout);
		areaTip = (TextView) view.findViewById(R.id.tv_area_tip);
		areaText = (TextView) view.findViewById(R.id.id_disclose_tv_area);
		areaArrow = view.findViewById(R.id.id_disclose_area_arrow);
		areaLayout.setOnClickListener(this);

		//搜索
		view.findViewById(R.id.id_fragment_disclose_search_fpl).setOnClickListener(this);

		ghostView = view.findViewById(R.id.id_disclose_ghost_view);

		viewPager = (MainTabViewPager) view.findViewById(R.id.id_disclose_view_pager);
		// Swiping is turned off, so pages change only through the tab buttons. A limit of 3 keeps
		// all pages alive while switching.
		viewPager.setPagingSwipeEnable(false);
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		tabButtons.clear();
		tabButtons.add((Button) view.findViewById(R.id.btn_hot));
		tabButtons.add((Button) view.findViewById(R.id.btn_nearby));
		tabButtons.add((Button) view.findViewById(R.id.btn_new));

		for (int i = 0; i < tabButtons.size(); i++) {
			Button button = tabButtons.get(i);
			// Only the first button gets the hot icon here because page 0 shows first;
			// PageChangeListener restyles the buttons on later switches.
			if (i == 0) {
				button.setBackgroundResource(R.drawable.icon_disclose_hot);
			}
			button.setOnClickListener(this);
		}

		// A view made again keeps the pages already made: the pager finds them by their tags.
		if (fragments.isEmpty()) {
			fragments.add(hotFragment);
			fragments.add(new NearbyFragment());
			fragments.add(new DiscloseFragment());
		}
		for (ScrollTabFragment fragment : fragments) {
			// Set on every pass, so pages kept from an earlier view report their scrolls to this
			// instance.
			fragment.scrollCallback = this;
		}

		adapter = new DiscloseFragmentAdapter(this, getFragmentManager());
		viewPager.setAdapter(adapter);

		// The name comes from the hot page's saved default, while the id falls back to "0" when
		// none was saved.
		String areaName = hotFragment.areaName;
		String areaId = PrefsUtils.getStringWithDefault("AreaPos", "0");
		updateArea(areaId, areaName);

		//加载地区数据
		loading = true;
		// Loading is set before the request so that an area tap in the meantime does not start
		// another request.
		requester.requestCityAreas(this);

		titleBar = view.findViewById(R.id.id_disclose_switch_title_bar);
		// Measuring with spec 0 (unspecified mode) gives the bar's height before layout, and the
		// pager is placed right below it; a 120 px bar puts the pager at y 120.
		titleBar.measure(0, 0);
		titleBarHeight = titleBar.getMeasuredHeight();
		viewPager.setY(titleBarHeight);
		return view;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.id_disclose_area_layout:
				Analytics.onEvent("1065");
				// Taps are ignored on page 1, whose area layout is hidden, when there is no
				// activity, or while the hot page's grid is refreshing.
				if (viewPager.getCurrentItem() == 1 || getActivity() == null ||
						hotFragment.gridView.isRefreshing()) {
					return;
				}

				// With no data yet, the tap only starts a request, and only once. The popup opens
				// on a later tap after the reply has arrived.
				if (cityAreas == null) {
					if (!loading) {
						loading = true;
						requester.requestAreaList(this);
					}
					return;
				}

				// A popup that is still open is closed first, so only one exists at a time.
				if(areaPopup != null) {
					areaPopup.dismiss();
					areaPopup = null;
				}

				areaPopup = AreaPopupWindow.create(getActivity(), new AreaSelectListener(this));
				areaPopup.setOnDismissListener(new AreaPopupDismissListener(this));

				//城市本身排在地区列表首位
				AreaPopupWindow popup = areaPopup;
				CloudDisclose$CityAreaAns areas = cityAreas;
				CharSequence selectedName = areaText.getText();
				// Builds the list with the city as an extra first entry: city A with areas B and C
				// gives [A, B, C]. With no city, the popup gets an empty list and no selection.
				if (areas != null) {
					List<CloudDisclose$AreaBean> list = new ArrayList<>();
					CloudDisclose$CityBean city = areas.getCity();
					if (city != null) {
						List<CloudDisclose$AreaBean> areaList = areas.getArea();
						CloudDisclose$AreaBean cityBean = new CloudDisclose$AreaBean();
						cityBean.setId(city.getId());
						cityBean.setName(city.getName());
						list.add(cityBean);
						if (areaList != null) {
							list.addAll(areaList);
						}
						if (selectedName != null) {
							popup.adapter.selectedName = selectedName.toString();
						}
					}
					popup.adapter.setItems(list);
				}

				// The popup drops down below the title bar. The arrow flip and the ghost view last
				// until AreaPopupDismissListener reverses them.
				areaPopup.showAsDropDown(titleBar);
				areaArrow.setRotation(180);
				ghostView.setVisibility(View.VISIBLE);

				break;
			case R.id.btn_hot:
				Analytics.onEvent("1067");
				// Each tab puts the title bar fully back in view before switching pages.
				resetTitleBar();
				viewPager.switchToPage(0, false);
				break;
			case R.id.btn_nearby:
				Analytics.onEvent("1069");
				resetTitleBar();
				viewPager.switchToPage(1, false);
				break;
			case R.id.btn_new:
				Analytics.onEvent("1071");
				resetTitleBar();
				viewPager.switchToPage(2, false);
				break;
			case R.id.id_fragment_disclose_search_fpl:
				Analytics.onEvent("1142");
				DiscloseFragment2.this.startActivity(new Intent(getActivity(), SearchActivity.class));
				break;
			default:
				break;
		}
	}

	/**
	 * Sets the area text and passes the id and name to every page; the base
	 * ScrollTabFragment.setAreaName keeps only the name.
	 */
	final void updateArea(String id, String name) {
		areaText.setText(name);
		for (ScrollTabFragment fragment : fragments) {
			fragment.setAreaName(id, name);
		}
	}

	@Override
	protected final void onBusinessResultMainThread(ResponseResult result) {
		super.onBusinessResultMainThread(result);
		if (result == null) {
			return;
		}

		switch (result.code) {
			case 110: {

				// A valid reply replaces cityAreas. The hot page's current name is matched first
				// against the city, then against each area in order, and the first match supplies
				// the id and name pushed to all pages. With no match, the area stays as it was.
				if (result.isValid()) {
					Object tag = result.tag;
					if (tag != null && tag instanceof CloudDisclose$CityAreaAns) {
						cityAreas = (CloudDisclose$CityAreaAns) tag;
						String cityName = hotFragment.areaName;
						CloudDisclose$CityBean city = cityAreas.getCity();
						if (city != null && cityName.equals(city.getName())) {
							updateArea(city.getId(), city.getName());
						} else {
							List<CloudDisclose$AreaBean> areas = cityAreas.getArea();
							if (areas != null) {
								for (CloudDisclose$AreaBean area : areas) {
									if (area == null) {
										continue;
									}
									if (cityName.equals(area.getName())) {
										updateArea(area.getId(), area.getName());
										break;
									}
								}
							}
						}
					}
				}

				// Cleared whether or not the reply was valid, so a later area tap can send a new
				// request.
				loading = false;

				break;
			}
			case 111: {

				if (result.isValid()) {
					Object tag = result.tag;
					if (tag != null && tag instanceof CloudDisclose$CityAreaAns) {
						cityAreas = (CloudDisclose$CityAreaAns) tag;
					}
				}

				// The area list is requested again even when the reply was not valid, and loading
				// is left unchanged.
				requester.requestAreaList(this);

				break;
			}
			default:
				break;
		}
	}

	@Override
	public final void scrollTitleBar(int offset) {
		// Offsets of zero, or of at least a full bar height, are ignored; with a 100 px bar, only
		// 1 to 99 px in either direction moves it.
		if (Math.abs(offset) >= titleBarHeight || Math.abs(offset) <= 0) {
			return;
		}

		float curY = titleBar.getY();
		// There is nothing to do when the bar is fully shown and the offset is positive, or fully
		// hidden and the offset is negative.
		if ((curY == 0 && offset > 0) || (curY == -titleBarHeight && offset < 0)) {
			return;
		}

		// The position is clamped to [-titleBarHeight, 0]. With a 100 px bar at -30, an offset of
		// -80 gives -110, which is clamped to -100, and the pager goes to 0.
		float nextY = curY + offset;
		if (nextY < -titleBarHeight) {
			nextY = -titleBarHeight;
		} else if (nextY > 0) {
			nextY = 0;
		}

		// The pager's top always follows the bar's bottom edge.
		float vpNextY = nextY + titleBarHeight;
		if (viewPager.getY() != vpNextY || titleBar.getY() != nextY) {
			titleBar.setY(nextY);
			viewPager.setY(vpNextY);
		}
	}

	@Override
	public final void resetTitleBar() {
		float nextY = titleBarHeight - titleBarHeight;
		if (nextY < -titleBarHeight) {
			nextY = -titleBarHeight;
		} else if (titleBarHeight > 0) {
			nextY = 0;
		}

		float vpNextY = titleBarHeight;
		if (viewPager.getY() != vpNextY || titleBar.getY() != nextY) {
			titleBar.setY(nextY);
			viewPager.setY(vpNextY);
		}
	}
}
