package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject.ReverseAddressResult;
import com.tencent.lbssearch.object.result.SearchResultObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Tencent LBS search SDK's TencentSearch (outside code that no registry serves): a
 * small working replacement that answers from the place table in {@link StandInPlaces}, with no
 * network call. Answers go to the listener on the main thread, after the call returns, as the
 * SDK's do (callers may call from a worker thread and touch views in the listener).
 * <ul>
 * <li>geo2address: the nearest place within {@value #MAX_ADDRESS_DISTANCE} m gives the address
 * (formatted rough = its name); with get_poi the places within {@value #POI_RADIUS} m follow, nearest
 * first. A point farther from every place, or no point, fails.</li>
 * <li>search: places whose name or address holds the keyword, in the region's city (all cities
 * with autoExtend when the city has none), at most {@value #PAGE_SIZE}. An empty keyword fails.</li>
 * </ul>
 */
public class TencentSearch {
    static final int MAX_ADDRESS_DISTANCE = 50000;
    static final int POI_RADIUS = 3000;
    static final int PAGE_SIZE = 10;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener listener) {
        Location location = param == null ? null : param.getLocation();
        if (location == null) {
            fail(listener, "location is missing");
            return;
        }
        final double lat = location.lat;
        final double lng = location.lng;
        List<String[]> rows = new ArrayList<>();
        for (String[] row : StandInPlaces.ROWS) {
            rows.add(row);
        }
        Collections.sort(rows, new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                return Double.compare(distanceTo(a, lat, lng), distanceTo(b, lat, lng));
            }
        });
        String[] nearest = rows.get(0);
        if (distanceTo(nearest, lat, lng) > MAX_ADDRESS_DISTANCE) {
            fail(listener, "no address at this location");
            return;
        }
        ReverseAddressResult result = new ReverseAddressResult();
        result.location = location;
        result.address = nearest[StandInPlaces.ADDRESS];
        result.formatted_addresses = new ReverseAddressResult.FormattedAddresses();
        result.formatted_addresses.recommend = nearest[StandInPlaces.DISTRICT] + nearest[StandInPlaces.NAME];
        result.formatted_addresses.rough = nearest[StandInPlaces.NAME];
        result.pois = new ArrayList<>();
        if (param.isGetPoi()) {
            for (String[] row : rows) {
                double distance = distanceTo(row, lat, lng);
                if (row != nearest && distance > POI_RADIUS) {
                    break;
                }
                ReverseAddressResult.Poi poi = new ReverseAddressResult.Poi();
                poi.id = row[StandInPlaces.ID];
                poi.title = row[StandInPlaces.NAME];
                poi.address = row[StandInPlaces.ADDRESS];
                poi.location = locationOf(row);
                poi._distance = (float) distance;
                result.pois.add(poi);
            }
        }
        Geo2AddressResultObject object = new Geo2AddressResultObject();
        object.result = result;
        succeed(listener, object);
    }

    public void search(SearchParam param, HttpResponseListener listener) {
        String keyword = param == null || param.getKeyword() == null ? "" : param.getKeyword().trim();
        if (keyword.length() == 0) {
            fail(listener, "keyword is empty");
            return;
        }
        SearchParam.Region region = param.getBoundary();
        List<SearchResultObject.SearchResultData> data = find(keyword, region == null ? null : region.getPoi());
        if (data.isEmpty() && region != null && region.isAutoExtend()) {
            data = find(keyword, null);
        }
        SearchResultObject object = new SearchResultObject();
        object.count = data.size();
        object.data = data;
        succeed(listener, object);
    }

    private static List<SearchResultObject.SearchResultData> find(String keyword, String city) {
        List<SearchResultObject.SearchResultData> data = new ArrayList<>();
        for (String[] row : StandInPlaces.ROWS) {
            if (data.size() == PAGE_SIZE) {
                break;
            }
            boolean inCity = city == null || row[StandInPlaces.CITY].contains(city) || city.contains(row[StandInPlaces.CITY]);
            boolean matches = row[StandInPlaces.NAME].contains(keyword) || row[StandInPlaces.ADDRESS].contains(keyword);
            if (inCity && matches) {
                SearchResultObject.SearchResultData item = new SearchResultObject.SearchResultData();
                item.id = row[StandInPlaces.ID];
                item.title = row[StandInPlaces.NAME];
                item.address = row[StandInPlaces.ADDRESS];
                item.location = locationOf(row);
                data.add(item);
            }
        }
        return data;
    }

    private static double distanceTo(String[] row, double lat, double lng) {
        return StandInPlaces.distance(lat, lng, StandInPlaces.latitude(row), StandInPlaces.longitude(row));
    }

    private static Location locationOf(String[] row) {
        return new Location().lat((float) StandInPlaces.latitude(row)).lng((float) StandInPlaces.longitude(row));
    }

    private void succeed(final HttpResponseListener listener, final BaseObject object) {
        object.status = 0;
        object.message = "query ok";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(200, null, object);
            }
        });
    }

    private void fail(final HttpResponseListener listener, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(400, null, message, null);
            }
        });
    }
}
