/*
 * Builds and sends the complaint, area, comment and vote requests, then turns each raw response
 * back into typed data. Each request method fills a request object with numeric task ids and a
 * weakly held listener. For network calls it also sets a URL under ServerConfig.apiBaseUrl. It
 * then hands the request to a BaseService send method. Responses come back through handleResult,
 * which switches on the result code and parses the JSON body with a matching TypeReference
 * subclass. It then stores the server code, message and data on the ResponseResult. Callers reach
 * the service through getInstance.
 */
package cn.com.zenvinia.mlsz.module.Disclose.api;

import android.util.Log;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.library.base.BaseService;
import cn.com.zenvinia.library.base.BusinessResultListener;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.LazyHolder;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.module.Disclose.request.BlankRequest;
import cn.com.zenvinia.mlsz.module.Disclose.request.CommentListRequest;
import cn.com.zenvinia.mlsz.module.Disclose.request.DisclosePageDataRequest;
import cn.com.zenvinia.mlsz.module.Disclose.request.DoVoteRequest;
import cn.com.zenvinia.mlsz.module.Disclose.model.DiscloseSuccessResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DisclosePageDataAns;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ExplodeInfo;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$ComplaintImage;
import cn.com.zenvinia.mlsz.protocol.CloudSearch$SearchReqAns;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;
import java.util.List;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$CityAreaAns;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$CommentListInfo;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DoVoteAns;

public class DiscloseApi extends BaseService {
    private static final String LOG_TAG = DiscloseApi.class.getSimpleName();
    /**
     * The holder's create method, in DiscloseApiFactory, builds the instance through the byte
     * constructor below, because the no-argument constructor is private to this class.
     */
    private static final LazyHolder<DiscloseApi, Void> instanceHolder = new DiscloseApiFactory();

    /**
     * The byte argument is ignored; this package-private overload is what lets DiscloseApiFactory,
     * a separate class, reach the private constructor.
     */
    DiscloseApi(byte b) {
        this();
    }

    /**
     * Returns the object held by instanceHolder, which DiscloseApiFactory.create builds.
     */
    public static DiscloseApi getInstance() {
        return instanceHolder.get();
    }

    private DiscloseApi() {
    }

    /**
     * Posts a "hot" page query for one area. pageIndex fills the third constructor slot, which the
     * nearby and latest queries fix at 10. The ids 101 and 102 both fall in the first case of
     * handleResult.
     */
    public final void requestHotComplaints(int pageIndex, String cityAreaCode, BusinessResultListener listener) {
        DisclosePageDataRequest hotComplaints = new DisclosePageDataRequest("hot", cityAreaCode, pageIndex, null, null, null);
        hotComplaints.dbTaskId = 101;
        hotComplaints.taskId = 102;
        // The request holds the listener only weakly, so the caller must keep its own reference to
        // it. Otherwise the listener may be garbage collected before the response arrives.
        hotComplaints.callback = new WeakReference<>(listener);
        hotComplaints.url = ServerConfig.apiBaseUrl + "comcomplaint/getlist";
        sendPostRequest(hotComplaints);
    }

    public final void requestNearbyComplaints(String longitude, String latitude, BusinessResultListener listener) {
        // Passes an empty area code and the given coordinates as strings. Ids 104 and 105 are
        // parsed by the same page-data case as the hot list.
        DisclosePageDataRequest nearbyComplaints = new DisclosePageDataRequest("nearby", "", 10, longitude, latitude, null);
        nearbyComplaints.dbTaskId = 104;
        nearbyComplaints.taskId = 105;
        nearbyComplaints.callback = new WeakReference<>(listener);
        nearbyComplaints.url = ServerConfig.apiBaseUrl + "comcomplaint/getlist";
        sendPostRequest(nearbyComplaints);
    }

    public final void requestLatestComplaints(String cityAreaCode, BusinessResultListener listener) {
        // Uses the same endpoint as the hot list, with the area code, no coordinates and the third
        // slot fixed at 10. Ids 107 and 108 share the page-data case.
        DisclosePageDataRequest latestComplaints = new DisclosePageDataRequest("latest", cityAreaCode, 10, null, null, null);
        latestComplaints.dbTaskId = 107;
        latestComplaints.taskId = 108;
        latestComplaints.callback = new WeakReference<>(listener);
        latestComplaints.url = ServerConfig.apiBaseUrl + "comcomplaint/getlist";
        sendPostRequest(latestComplaints);
    }

    public final void requestAreaList(BusinessResultListener listener) {
        // BlankRequest carries no parameters, so this GET is sent with only its URL and ids. Both
        // 110 and 111 are parsed as city areas.
        BlankRequest areaList = new BlankRequest();
        areaList.dbTaskId = 110;
        areaList.taskId = 111;
        areaList.callback = new WeakReference<>(listener);
        areaList.url = ServerConfig.apiBaseUrl + "area/getlist";
        sendGetRequest(areaList);
    }

    /**
     * Unlike the other methods, this sets no URL or taskId and goes through sendDbRequest. It
     * reuses 111, the taskId of requestAreaList, so a result with that code takes the same
     * city-area case.
     */
    public final void requestCityAreas(BusinessResultListener listener) {
        BlankRequest request = new BlankRequest();
        request.dbTaskId = 111;
        request.callback = new WeakReference<>(listener);
        sendDbRequest(request);
    }

    public final void requestCommentList(String complaintId, String createTime, BusinessResultListener listener) {
        // Sets only dbTaskId 113, which handleResult parses as a comment list together with 121.
        CommentListRequest commentList = new CommentListRequest(complaintId, createTime);
        String url = ServerConfig.apiBaseUrl + "comcomplaint/commentList";
        commentList.dbTaskId = 113;
        commentList.callback = new WeakReference<>(listener);
        commentList.url = url;
        sendPostRequest(commentList);
    }

    public final void requestUpVote(String complaintId, BusinessResultListener listener) {
        // Sets only dbTaskId 117, whose result is parsed into CloudDisclose$DoVoteAns.
        DoVoteRequest vote = new DoVoteRequest(complaintId);
        String url = ServerConfig.apiBaseUrl + "complaint/upVote";
        vote.dbTaskId = 117;
        vote.callback = new WeakReference<>(listener);
        vote.url = url;
        sendPostRequest(vote);
    }

    @Override
    protected final void handleResult(ResponseResult responseResult) {
        if (responseResult != null) {
            BaseResultBean bean;
            JSONObject json;
            CloudDisclose$DisclosePageDataAns data;
            List<CloudDisclose$ExplodeInfo> complaintList;
            switch (responseResult.code) {
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                case 108:
                case 109:
                    if (responseResult.isValid()) {
                        bean = JSON.parseObject(responseResult.body, new DisclosePageTypeRef(this));
                        // The server's code field is stored in retryCount, as in every case below.
                        responseResult.retryCount = bean.code;
                        responseResult.message = bean.msg;
                        data = (CloudDisclose$DisclosePageDataAns) bean.data;
                        // A body with no data gives a null list, so the loop is skipped and tag
                        // ends up null.
                        complaintList = data != null ? data.getComplaint_list() : null;
                        if (complaintList != null && complaintList.size() > 0) {
                            // the first image of each complaint serves as its list icon
                            for (CloudDisclose$ExplodeInfo explodeInfo : complaintList) {
                                if (explodeInfo != null) {
                                    List<CloudDiscover$ComplaintImage> list = explodeInfo.getImage_list();
                                    if (list != null && list.size() > 0) {
                                        // Example: a complaint with images [a, b] gets a's path as
                                        // its icon URL. One with a null or empty image list keeps
                                        // whatever icon URL it already had.
                                        explodeInfo.setIconUrl(list.get(0).getPath());
                                    }
                                }
                            }
                        }
                        // Tag is the whole page object, not just the list, and it carries the icon
                        // URLs set above.
                        responseResult.tag = data;
                    }
                    break;
                case 110:
                case 111:
                    if (responseResult.isValid()) {
                        bean = JSON.parseObject(responseResult.body, new CityAreaTypeRef(this));
                        responseResult.retryCount = bean.code;
                        responseResult.message = bean.msg;
                        responseResult.tag = bean.data;
                    }
                    break;
                case 112:
                    if (responseResult.isValid()) {
                        bean = JSON.parseObject(responseResult.body, new DiscloseDetailTypeRef(this));
                        responseResult.retryCount = bean.code;
                        responseResult.message = bean.msg;
                        responseResult.tag = bean.data;
                    }
                    break;
                case 113:
                case 121:
                    if (responseResult.isValid()) {
                        bean = JSON.parseObject(responseResult.body, new CommentListTypeRef(this));
                        // Codes 113 and 121 both produce a List of CloudDisclose$CommentListInfo.
                        List commentList = (List) bean.data;
                        responseResult.retryCount = bean.code;
                        responseResult.message = bean.msg;
                        responseResult.tag = commentList;
                    }
                    break;
                case 114:
                    if (responseResult.isValid()) {
                        bean = JSON.parseObject(responseResult.body, new ComplaintStatusTypeRef(this));
                        responseResult.retryCount = bean.code;
                        responseResult.message = bean.msg;
                        responseResult.tag = bean.data;
                    }
                    break;
                case 115:
                    if (responseResult.isValid()) {
                        bean = JSON.parseObject(responseResult.body, new AttentionStatusTypeRef(this));
                        responseResult.retryCount = bean.code;
                        responseResult.message = bean.msg;
                        responseResult.tag = bean.data;
                    }
                    break;
                case 116:
                    if (responseResult.isValid()) {
                        bean = JSON.parseObject(responseResult.body, new DoStickTypeRef(this));
                        responseResult.retryCount = bean.code;
                        responseResult.message = bean.msg;
                        responseResult.tag = bean.data;
                    }
                    break;
                case 117:
                    if (responseResult.isValid()) {
                        bean = JSON.parseObject(responseResult.body, new DoVoteTypeRef(this));
                        responseResult.retryCount = bean.code;
                        responseResult.message = bean.msg;
                        responseResult.tag = bean.data;
                    }
                    break;
                case 118:
                    if (responseResult.isValid()) {
                        // Code 118 has no typed model: the body is read as a plain JSONObject, so
                        // tag holds whatever the data field parses to, such as a JSONObject, a
                        // JSONArray or a plain value.
                        json = JSON.parseObject(responseResult.body);
                        // The code is read as an Integer and then unboxed.
                        responseResult.retryCount = json.getInteger("code").intValue();
                        responseResult.message = json.getString("msg");
                        responseResult.tag = json.get("data");
                    }
                    break;
                case 119:
                    if (responseResult.isValid()) {
                        bean = JSON.parseObject(responseResult.body, new DoHavePublishTypeRef(this));
                        responseResult.retryCount = bean.code;
                        responseResult.message = bean.msg;
                        responseResult.tag = bean.data;
                    }
                    break;
                case 120:
                    if (responseResult.isValid()) {
                        bean = JSON.parseObject(responseResult.body, new DoCommentTypeRef(this));
                        responseResult.retryCount = bean.code;
                        responseResult.message = bean.msg;
                        responseResult.tag = bean.data;
                    }
                    break;
                case 122:
                case 125:
                    if (responseResult.isValid()) {
                        // Codes 122 and 125 share one parse into a List of
                        // CloudDisclose$PublishTopic.
                        bean = JSON.parseObject(responseResult.body, new PublishTopicListTypeRef(this));
                        responseResult.retryCount = bean.code;
                        responseResult.message = bean.msg;
                        responseResult.tag = bean.data;
                    }
                    break;
                case 124:
                    if (responseResult.isValid()) {
                        String body = responseResult.body;
                        // Logs the raw body before parsing and the parsed bean after it, both at
                        // info level.
                        Log.i(LOG_TAG, "发布爆料json" + body);
                        // The body is parsed straight into DiscloseSuccessResultBean, whose code,
                        // msg and data are read through getters rather than fields.
                        DiscloseSuccessResultBean discloseSuccessResultBean = JSON.parseObject(body, DiscloseSuccessResultBean.class);
                        responseResult.retryCount = discloseSuccessResultBean.getCode();
                        responseResult.message = discloseSuccessResultBean.getMsg();
                        Log.i(LOG_TAG, "发布爆料bean" + discloseSuccessResultBean);
                        responseResult.tag = discloseSuccessResultBean.getData();
                    }
                    break;
                case 313:
                case 314:
                    if (responseResult.isValid()) {
                        // Search codes 313 and 314 are also handled by this service and yield a
                        // CloudSearch$SearchReqAns.
                        BaseResultBean baseResultBean = JSON.parseObject(responseResult.body, new SearchResultTypeRef(this));
                        responseResult.retryCount = baseResultBean.code;
                        responseResult.message = baseResultBean.msg;
                        responseResult.tag = (CloudSearch$SearchReqAns) baseResultBean.data;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected final String getTag() {
        // Returns the simple class name held in LOG_TAG.
        return LOG_TAG;
    }
}
