/*
 * Runs the green-road map screen. It loads route geometry from a bundled asset into polylines
 * grouped by road type, requests the road list from the map server, places one labelled marker per
 * road, and caches each road's routes for highlighting. The listener classes it creates share its
 * package-visible fields: the selected marker, the shared marker view and icon factory, the
 * highlight lines, the zoom and the detail panel. Tapping a marker selects a road and fills
 * greenRoadId, which the detail buttons pass on. Legend items toggle the visibility of each
 * polyline group.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.clustering.ui.BubbleGenerator;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.CityMap.api.MapDataApi;
import cn.com.zenvinia.mlsz.module.CityMap.request.SimpleRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMap$CommonPoint;
import cn.com.zenvinia.mlsz.protocol.CloudMap$GreenRoadBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$GreenRoadListAns;
import cn.com.zenvinia.mlsz.protocol.CloudMap$GreenRoadListBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$GreenRoadPointsListBean;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GreenRoadFragment extends BaseCityMapFragment implements View.OnClickListener {
  private MapDataApi presenter = MapDataApi.getInstance();
  /**
   * Holds the last road list from the server and is replaced on each successful 1001 response.
   */
  private List<CloudMap$GreenRoadListBean> greenRoadLists;

  LinearLayout detailLayout;

  /**
   * Filled by the asset loader, separately from the server list above.
   */
  List<CloudMap$GreenRoadListBean> roadList;
  List<CloudMap$GreenRoadPointsListBean> linePoints;
  private List<CloudMap$GreenRoadPointsListBean> currentPoints;
  List<LatLng> currentLatLngs;

  /**
   * Takes each line off the map but leaves the list's entries in place; a null list is ignored.
   */
  static void removePolylines(List<Polyline> polylines) {
    if (polylines != null) {
      for (Polyline polyline : polylines) {
        polyline.remove();
      }
    }
  }

  /**
   * Unlike removePolylines, this and hidePolylines need a non-null list.
   */
  private static void showPolylines(List<Polyline> polylines) {
    for (Polyline polyline : polylines) {
      polyline.setVisible(true);
    }
  }

  static void hidePolylines(List<Polyline> polylines) {
    for (Polyline polyline : polylines) {
      polyline.setVisible(false);
    }
  }

  /**
   * markerTextView sits inside markerView, which is the icon factory's content, so changing its
   * background changes the next rendered icon.
   */
  TextView markerTextView, nameText;
  private View markerView;

  private TextView lengthText;

  BubbleGenerator markerIconFactory;

  private LinearLayout legendLayout;
  FocusPressLayout picShowLayout;
  private FocusPressLayout selectedLayout;

  /**
   * Opaque ARGB colours; the asset loader uses index 0, 1, 2 and 3 for road types 2, 3, 4 and 5.
   */
  int[] lineColors = new int[]{0xffcb0068, 0xff7dc400, 0xff0cb2ed, 0xff00c4a3};
  private View legendTwoView, legendFiveView, legendCityView, legendCommunityView;

  /**
   * Null when no road is selected. Marker taps set it; map taps or moving the camera to zoom 14 or
   * less clear it.
   */
  Marker selectedMarker;

  /**
   * Snippet of the last tapped marker, which is the road's property id as text; null before any
   * tap.
   */
  String greenRoadId;

  /**
   * Mirrors the camera zoom; the camera listener writes it on every change and when a move
   * finishes.
   */
  float zoom = 12;

  /**
   * CopyOnWriteArrayList iterates over a snapshot, so adding lines while another loop walks a list
   * does not throw ConcurrentModificationException. This list holds the lines drawn for the
   * selected road.
   */
  List<Polyline> highlightPolylines = new CopyOnWriteArrayList<>();
  /**
   * Filled by road type in the asset loader: this list from type 4, five from type 5, city from
   * type 2 and community from type 3.
   */
  List<Polyline> twoPolylines = new CopyOnWriteArrayList<>();
  List<Polyline> fivePolylines = new CopyOnWriteArrayList<>();
  List<Polyline> cityPolylines = new CopyOnWriteArrayList<>();
  List<Polyline> communityPolylines = new CopyOnWriteArrayList<>();
  List<LatLng> lastLatLngs = new ArrayList<>();
  /**
   * Holds one single-entry map per point list, keyed by road property id; several maps can share a
   * key.
   */
  List<Map<String, List<LatLng>>> routeMaps = new ArrayList<>();
  private List<LatLng> latLngs = new ArrayList<>();
  /**
   * Lets the first marker tap skip clearing highlight lines.
   */
  boolean firstLoad = true;

  /**
   * The asset load starts first and uses map directly. The click, marker and camera listeners are
   * registered after the views they change are looked up.
   */
  @Override public final void initViews(View rootView) {
    //从本地获取绿道数据
    NetworkUtils.execute(new RoadFileLoader(this));

    picShowLayout = (FocusPressLayout) rootView.findViewById(R.id.id_fragment_green_road_pic_show_foc);
    picShowLayout.setOnClickListener(this);
    legendLayout = (LinearLayout) rootView.findViewById(R.id.id_fragment_green_road_legend_ll);
    legendLayout.setOnClickListener(this);

    rootView.findViewById(R.id.id_item_fragment_green_road_legend_delete_fpl).setOnClickListener(this);
    selectedLayout = (FocusPressLayout) rootView.findViewById(R.id.id_fragment_green_road_selected_foc);
    selectedLayout.setVisibility(View.VISIBLE);
    selectedLayout.setOnClickListener(this);

    nameText = (TextView) rootView.findViewById(R.id.id_fragment_greenroad_name_tv);
    lengthText = (TextView) rootView.findViewById(R.id.id_fragment_greenroad_long_tv);
    rootView.findViewById(R.id.id_fragment_greenroad_check_view_fpl).setOnClickListener(this);
    rootView.findViewById(R.id.id_fragment_greenroad_introduce_fpl).setOnClickListener(this);
    detailLayout = (LinearLayout) rootView.findViewById(R.id.id_fragment_map_greenroad_layout);

    legendTwoView = rootView.findViewById(R.id.id_fragment_green_road_legend_green_two);
    legendTwoView.setOnClickListener(this);
    legendFiveView = rootView.findViewById(R.id.id_fragment_green_road_legend_green_five);
    legendFiveView.setOnClickListener(this);
    legendCityView = rootView.findViewById(R.id.id_fragment_green_road_legend_green_city);
    legendCityView.setOnClickListener(this);
    legendCommunityView = rootView.findViewById(R.id.id_fragment_green_road_legend_green_community);
    legendCommunityView.setOnClickListener(this);

    map.setOnMapClickListener(new MapClickListener(this));
    map.setOnMarkerClickListener(markerClickListener);
    map.setOnCameraChangeListener(new CameraChangeListener(this));

    moveToCurrentLocation();
  }

  /**
   * The result arrives in onBusinessResultMainThread under code 1001, the same number as dbTaskId
   * here. The callback is held weakly, so a pending request does not stop the fragment from being
   * collected.
   */
  @Override public final void initData() {
    SimpleRequest request = new SimpleRequest();
    request.dbTaskId = 1001;
    request.callback = new WeakReference<>(this);
    request.url = ServerConfig.mapServerUrl + "map_2.0/cloudGreenRoad/cloudGreenRoad_getCloudGreenRoad";
    presenter.sendPostRequest(request);
  }

  /**
   * One instance serves the fragment's whole life; it is created at construction, before initViews
   * registers it.
   */
  private TencentMap.OnMarkerClickListener markerClickListener = new MarkerClickListener(this);

  /**
   * For each road, every point list becomes a map from the road's property id string to its
   * coordinates, and that map is appended to routeMaps. For example, a road with id 7 and two
   * point lists adds two maps keyed "7". Entries accumulate across calls, and a null road list
   * adds nothing.
   */
  private void cacheRoutePoints(List<CloudMap$GreenRoadListBean> greenRoadLists) {
    if (greenRoadLists != null) {
      for (CloudMap$GreenRoadListBean listBean : greenRoadLists) {
        currentPoints = listBean.getPointsList();

        CloudMap$GreenRoadBean greenRoadBean = listBean.getRoad();
        greenRoadBean.getName();
        greenRoadBean.getDistance();

        List<CloudMap$GreenRoadPointsListBean> lists1 = listBean.getPointsList();
        List<String> routeLists = new ArrayList<>();
        if (lists1 != null) {
          for (CloudMap$GreenRoadPointsListBean list : lists1) {
            Map<String, List<LatLng>> route = new HashMap<>();
            String routeList = greenRoadBean.getPropertyID() + "";
            List<LatLng> latLngs = toLatLngs(list.getPoint());
            route.put(routeList, latLngs);
            routeMaps.add(route);
          }
        }
      }
    }
  }

  /**
   * Keeps point order. Lat and lng arrive as strings, so "22.5" and "114.0" become LatLng(22.5,
   * 114.0). A non-numeric value makes parseDouble throw NumberFormatException.
   */
  static List<LatLng> toLatLngs(List<CloudMap$CommonPoint> list) {
    List<LatLng> latLngs = new ArrayList<>();
    for (CloudMap$CommonPoint bean : list) {
      latLngs.add(new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng())));
    }
    return latLngs;
  }

  @Override protected final void onBusinessResultMainThread(ResponseResult result) {
    super.onBusinessResultMainThread(result);
    if (result == null) {
      return;
    }
    switch (result.code) {
      case 1001:
        // A response that is invalid, or one with a non-zero retry count, counts as a failure and
        // only shows a toast.
        if (!result.isValid() || result.retryCount != 0) {
          showToast("数据获取失败");
          return;
        }
        if (result.tag == null || !(result.tag instanceof CloudMap$GreenRoadListAns)) {
          return;
        }
        greenRoadLists = ((CloudMap$GreenRoadListAns) result.tag).getLists();

        if (greenRoadLists != null) {
          // Each road gets a fresh icon factory and a newly inflated marker view. After the loop,
          // markerIconFactory and markerTextView belong to the last road, and the listeners reuse
          // them to redraw any marker.
          for (CloudMap$GreenRoadListBean listBean : greenRoadLists) {
            currentPoints = listBean.getPointsList();
            //Marker标记
            CloudMap$CommonPoint markPoint = listBean.getMarkerPoint();
            CloudMap$GreenRoadBean greenRoadBean = listBean.getRoad();
            LatLng latLng = new LatLng(Double.parseDouble(markPoint.getLat()), Double.parseDouble(markPoint.getLng()));
            markerIconFactory = new BubbleGenerator(activity);
            markerView = activity.getLayoutInflater().inflate(R.layout.multi_profile, null);
            markerTextView = (TextView) markerView.findViewById(R.id.amu_text);
            markerTextView.setTextColor(getResources().getColor(R.color.C7));
            markerTextView.setBackgroundResource(R.drawable.icon_green_road_unselect);
            markerTextView.setGravity(Gravity.CENTER_VERTICAL);
            markerIconFactory.setContent(markerView);
            // The title holds the road name, which is reused when the icon is re-rendered on
            // select or deselect.
            Marker marker = map.addMarker(new MarkerOptions(latLng)
                    .title(greenRoadBean.getName())
                    .icon(BitmapDescriptorFactory.fromBitmap(markerIconFactory.renderText(greenRoadBean.getName())))
                    .infoWindowEnable(false));
            // The property id is stored as text in the snippet so that a tap can find the matching
            // route maps.
            String roadId = "" + greenRoadBean.getPropertyID();
            marker.setSnippet(roadId);
          }
        }
        cacheRoutePoints(greenRoadLists);
        break;
    }

  }

  @Override
  public final void onClick(View v) {
    int viewId = v.getId();
    switch (viewId) {
      case R.id.id_fragment_green_road_selected_foc:
        Analytics.onEvent("1152");
        Intent selectIntent = new Intent(activity, GreenRoadSelectActivity.class);
        startActivity(selectIntent);
        break;
      case R.id.id_fragment_green_road_pic_show_foc:
        Analytics.onEvent("1157");
        legendLayout.setVisibility(View.VISIBLE);
        picShowLayout.setVisibility(View.GONE);
        break;
      case R.id.id_item_fragment_green_road_legend_delete_fpl:
        picShowLayout.setVisibility(View.VISIBLE);
        legendLayout.setVisibility(View.GONE);
        break;
      case R.id.id_fragment_greenroad_check_view_fpl:
        Analytics.onEvent("1162");
        Intent checkIntent = new Intent(activity, TouristMapActivity.class);
        // greenRoadId stays null until a marker is tapped, so this extra can be null.
        checkIntent.putExtra("greenRoadId", greenRoadId);

        startActivity(checkIntent);
        break;
      case R.id.id_fragment_greenroad_introduce_fpl:
        Analytics.onEvent("1163");
        Intent introduceIntent = new Intent(activity, GreenRoadSelectDetailActivity.class);
        introduceIntent.putExtra("greenRoadId", greenRoadId);
        startActivity(introduceIntent);
        break;
      case R.id.id_fragment_green_road_legend_green_two:
        // The view's activated state before the tap decides the result. An inactive view shows the
        // group and becomes active; an active view hides it and becomes inactive. The loader hides
        // every group after drawing, so lines appear only through these toggles.
        boolean twoActived = legendTwoView.isActivated();
        legendTwoView.setActivated(!twoActived);
        if (!twoActived) {
          showPolylines(twoPolylines);
        } else {
          hidePolylines(twoPolylines);
        }
        break;
      case R.id.id_fragment_green_road_legend_green_five:
        boolean fiveActived = legendFiveView.isActivated();
        legendFiveView.setActivated(!fiveActived);
        if (!fiveActived) {
          showPolylines(fivePolylines);
        } else {
          hidePolylines(fivePolylines);
        }
        break;
      case R.id.id_fragment_green_road_legend_green_city:
        boolean cityActived = legendCityView.isActivated();
        legendCityView.setActivated(!cityActived);
        if (!cityActived) {
          showPolylines(cityPolylines);
        } else {
          hidePolylines(cityPolylines);
        }
        break;
      case R.id.id_fragment_green_road_legend_green_community:
        boolean communityActived = legendCommunityView.isActivated();
        legendCommunityView.setActivated(!communityActived);
        if (!communityActived) {
          showPolylines(communityPolylines);
        } else {
          hidePolylines(communityPolylines);
        }
        break;
    }
  }

  public GreenRoadFragment() {
    super();
  }

}
