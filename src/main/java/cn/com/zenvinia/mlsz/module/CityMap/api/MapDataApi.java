/*
 * Sends map-related POST requests to the map server and turns their JSON replies into typed
 * protocol objects. Each load method fills a request with a numeric id, a weakly held listener and
 * an endpoint under ServerConfig.appMapServerUrl, then passes it to sendPostRequest. Replies come
 * back through handleResult, which picks a parser by result.code and writes the envelope's code,
 * msg and data onto that same ResponseResult. The numeric ids tie each request to its parser, so a
 * load method and its handleResult case must agree on them. Callers get the object through
 * getInstance, since the constructor is package-private.
 */
package cn.com.zenvinia.mlsz.module.CityMap.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.library.base.BusinessResultListener;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.base.BaseService;
import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.library.utils.LazyHolder;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.module.CityMap.request.AllAreasRequest;
import cn.com.zenvinia.mlsz.module.CityMap.request.DetailsRequest;
import cn.com.zenvinia.mlsz.module.CityMap.request.AreaNameRequest;
import cn.com.zenvinia.mlsz.protocol.CityPark$CityParkAns;
import cn.com.zenvinia.mlsz.protocol.CityPark$DetailsAns;
import cn.com.zenvinia.mlsz.protocol.CityPark$EntranceAns;
import cn.com.zenvinia.mlsz.protocol.CloudMap$GreenRoadListAns;
import cn.com.zenvinia.mlsz.protocol.CloudMap$SpecialGreenRoadDetailAns;
import cn.com.zenvinia.mlsz.protocol.CloudMap$SpecialGreenRoadListAns;
import cn.com.zenvinia.mlsz.protocol.CloudMap$ToiletAns;
import cn.com.zenvinia.mlsz.protocol.CloudMap$ToiletInfoAns;
import cn.com.zenvinia.mlsz.protocol.CloudMap$ToutistMapAns;
import cn.com.zenvinia.mlsz.protocol.CloudMap$TreeInfoAns;
import cn.com.zenvinia.mlsz.protocol.CloudMap$TreesAns;
import cn.com.zenvinia.mlsz.protocol.Trees$TreesAns;

import com.alibaba.fastjson.JSON;

import java.lang.ref.WeakReference;

/**
 * 地图相关界面  与云端请求数据接口
 */
public class MapDataApi extends BaseService {

    /**
     * Holder whose create method builds the MapDataApi; getInstance reads through it instead of
     * calling the constructor.
     */
    private static final LazyHolder<MapDataApi, Void> INSTANCE_HOLDER = new MapDataApiFactory();

    public static MapDataApi getInstance() {
        return INSTANCE_HOLDER.get();
    }

    private final String tag = MapDataApi.class.getSimpleName();

    /**
     * Package-private so code outside this package gets the service only through getInstance;
     * MapDataApiFactory calls it.
     */
    MapDataApi() {
    }

    /**
     * 加载园林详情数据
     */
    public final void loadParkDetail(String areaId, BusinessResultListener resultListener) {
        DetailsRequest request = new DetailsRequest(areaId);
        // 1003 is also the handleResult case that parses park details as CityPark$DetailsAns; keep
        // the two in step.
        request.dbTaskId = 1003;
        request.taskId = 0;
        // Held only weakly: if the caller keeps no other reference to the listener, it can be
        // garbage-collected before the reply arrives.
        request.callback = new WeakReference<>(resultListener);
        request.url = ServerConfig.appMapServerUrl + "app_map_2.0/cityPark/cityPark_getDetails";
        sendPostRequest(request);
    }

    /**
     * 加载全部园林数据
     */
    public final void loadCityParkList(BusinessResultListener allResultListener) {
        // AllAreasRequest takes no arguments; it posts to the same cityPark_getCityParkByArea
        // endpoint as loadParkEntrances, which adds an area name and park type.
        AllAreasRequest request = new AllAreasRequest();
        // Both 1010 and 1011 fall into the entrance case of handleResult, so this list is parsed
        // as CityPark$EntranceAns, not CityParkAns.
        request.dbTaskId = 1010;
        request.taskId = 1011;
        request.callback = new WeakReference<>(allResultListener);
        request.url = ServerConfig.appMapServerUrl + "app_map_2.0/cityPark/cityPark_getCityParkByArea";
        sendPostRequest(request);
    }

    /**
     * 加载入口页数据
     */
    public final void loadParkEntrances(String areaName, String parkType, BusinessResultListener resultListener) {
        // Unlike the other two load methods, this one leaves taskId unset; its id 1012 also lands
        // in the entrance case of handleResult.
        AreaNameRequest request = new AreaNameRequest(areaName, parkType);
        request.dbTaskId = 1012;
        request.callback = new WeakReference<>(resultListener);
        request.url = ServerConfig.appMapServerUrl + "app_map_2.0/cityPark/cityPark_getCityParkByArea";
        sendPostRequest(request);
    }

    /**
     * Each handled case follows one pattern: parse the body into a BaseResultBean of the matching
     * answer type, then copy the envelope's code into retryCount, msg into message and data into
     * tag, overwriting those fields on the caller's ResponseResult. For example, a valid reply
     * with code 1008 ends with tag holding a CloudMap$ToiletAns and retryCount holding the
     * server's code.
     */
    @Override
    protected final void handleResult(ResponseResult result) {

        // Null replies are dropped without any parsing.
        if (result == null) {
            return;
        }

        // 按消息类型解析对应的响应数据
        switch (result.code) {

            // These three codes share one parser, so every one of them yields a
            // CityPark$EntranceAns in tag.
            case 1010:
            case 1011:
            case 1012: {
                // When isValid is false nothing is parsed, and retryCount, message and tag keep
                // the values they arrived with.
                if (result.isValid()) {
                    BaseResultBean<CityPark$EntranceAns> resultBean = JSON.parseObject(result.body, new EntranceResultType(this));
                    // retryCount carries the server's business code here, not a retry count;
                    // readers of the result must look there for it.
                    result.retryCount = resultBean.code;
                    result.message = resultBean.msg;
                    result.tag = resultBean.data;
                }
                break;
            }
            // No load method here sends 1002; its reply is parsed as CityPark$CityParkAns.
            case 1002: {
                if (result.isValid()) {
                    BaseResultBean<CityPark$CityParkAns> resultBean = JSON.parseObject(result.body, new CityParkListResultType(this));
                    result.retryCount = resultBean.code;
                    result.message = resultBean.msg;
                    result.tag = resultBean.data;
                }
                break;
            }

            // None of the load methods above sets 1004, 1015, 1007, 1014, 1001, 1009, 1005, 1008
            // or 1013; these cases only parse replies that carry those codes.
            case 1004: {
                if (result.isValid()) {
                    BaseResultBean<CloudMap$SpecialGreenRoadListAns> resultBean = JSON.parseObject(result.body, new SpecialGreenRoadListResultType(this));
                    result.retryCount = resultBean.code;
                    result.message = resultBean.msg;
                    result.tag = resultBean.data;
                }
                break;
            }
            case 1015: {
                if (result.isValid()) {
                    BaseResultBean<CloudMap$ToutistMapAns> resultBean = JSON.parseObject(result.body, new ToutistMapResultType(this));
                    result.retryCount = resultBean.code;
                    result.message = resultBean.msg;
                    result.tag = resultBean.data;
                }
                break;
            }
            // 1007 parses into Trees$TreesAns while 1014 below uses CloudMap$TreesAns; the two
            // answer types share a simple name but are distinct classes.
            case 1007: {
                if (result.isValid()) {
                    BaseResultBean<Trees$TreesAns> resultBean = JSON.parseObject(result.body, new TreesListResultType(this));
                    result.retryCount = resultBean.code;
                    result.message = resultBean.msg;
                    result.tag = resultBean.data;
                }
                break;
            }
            case 1014: {
                if (result.isValid()) {
                    BaseResultBean<CloudMap$TreesAns> resultBean = JSON.parseObject(result.body, new TreesResultType(this));
                    result.retryCount = resultBean.code;
                    result.message = resultBean.msg;
                    result.tag = resultBean.data;
                }
                break;
            }
            case 1001: {
                if (result.isValid()) {
                    BaseResultBean<CloudMap$GreenRoadListAns> resultBean = JSON.parseObject(result.body, new GreenRoadListResultType(this));
                    result.retryCount = resultBean.code;
                    result.message = resultBean.msg;
                    result.tag = resultBean.data;
                }
                break;
            }
            case 1009: {
                if (result.isValid()) {
                    BaseResultBean<CloudMap$TreeInfoAns> resultBean = JSON.parseObject(result.body, new TreeInfoResultType(this));
                    result.retryCount = resultBean.code;
                    result.message = resultBean.msg;
                    result.tag = resultBean.data;
                }
                break;
            }
            case 1005: {
                if (result.isValid()) {
                    BaseResultBean<CloudMap$SpecialGreenRoadDetailAns> resultBean = JSON.parseObject(result.body,
                            new SpecialGreenRoadDetailResultType(this));
                    result.retryCount = resultBean.code;
                    result.message = resultBean.msg;
                    result.tag = resultBean.data;
                }
                break;
            }
            case 1008: {
                if (result.isValid()) {
                    BaseResultBean<CloudMap$ToiletAns> resultBean = JSON.parseObject(result.body, new ToiletResultType(this));
                    result.retryCount = resultBean.code;
                    result.message = resultBean.msg;
                    result.tag = resultBean.data;
                }
                break;
            }
            case 1013: {
                if (result.isValid()) {
                    BaseResultBean<CloudMap$ToiletInfoAns> resultBean = JSON.parseObject(result.body, new ToiletInfoResultType(this));
                    result.retryCount = resultBean.code;
                    result.message = resultBean.msg;
                    result.tag = resultBean.data;
                }
                break;
            }
            // Unlike the other cases, the raw body is logged with the label
            // MSG_GET_MAP_PARK_DETAIL_DATA before it is parsed.
            case 1003: {
                if (result.isValid()) {
                    String json = result.body;
                    LogUtils.info("MSG_GET_MAP_PARK_DETAIL_DATA", json);
                    BaseResultBean<CityPark$DetailsAns> resultBean = JSON.parseObject(json, new CityParkDetailsResultType(this));
                    result.retryCount = resultBean.code;
                    result.message = resultBean.msg;
                    result.tag = resultBean.data;
                }
                break;
            }
            // Any other code leaves the result unchanged.
            default:
                break;
        }

    }
}
