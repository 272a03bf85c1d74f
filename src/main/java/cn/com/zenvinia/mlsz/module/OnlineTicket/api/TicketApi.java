/*
 * Sends online-ticket requests and turns their raw JSON replies into typed data. Each request
 * method builds a request with a dbTaskId, a weakly held callback and a URL under
 * ServerConfig.apiBaseUrl, then posts it through BaseService's sendPostRequest. handleResult picks
 * the reply type by result.code. For a valid reply it parses the body with fastjson into a
 * BaseResultBean, then copies that bean's code, msg and data into result.retryCount, message and
 * tag. The instance comes from getInstance, which is backed by TicketApiFactory.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.library.base.BaseService;
import cn.com.zenvinia.library.base.BusinessResultListener;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.LazyHolder;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.module.OnlineTicket.request.PersonalOrderListRequest;
import cn.com.zenvinia.mlsz.module.OnlineTicket.request.TicketFeeInfoRequest;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$NoticeListAns;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$ParkDetailAns;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$ParkTicketOrderAns;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$PersonalOrderListAns;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TicketFeeInfoAns;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TicketInfoAns;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TkNoticeDetailAns;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TkParksListAns;

import com.alibaba.fastjson.JSON;

import java.lang.ref.WeakReference;

public final class TicketApi extends BaseService {
    /**
     * TicketApiFactory.create is where the instance is built; getInstance only delegates to the
     * holder's get.
     */
    private static final LazyHolder<TicketApi, Void> factory = new TicketApiFactory();

    public static TicketApi getInstance() {
        return factory.get();
    }

    @Override
    protected final void handleResult(ResponseResult result) {
        if (result != null)
            switch (result.code) {
                case 901: {
                    //园区列表
                    if (result.isValid()) {
                        // Each case uses its own TypeReference subclass to tell fastjson the
                        // concrete type of the data field.
                        BaseResultBean<CloudOnlineTicket$TkParksListAns> responseBean = JSON.parseObject(result.body,
                                new ParksListTypeReference(this));
                        result.retryCount = responseBean.code;
                        result.message = responseBean.msg;
                        result.tag = responseBean.data;
                    }
                    break;
                }
                // 902 and 903 share the notice-list layout, so both fall through to one parse.
                case 902: //公告列表
                case 903: {
                    if (result.isValid()) {
                        BaseResultBean<CloudOnlineTicket$NoticeListAns> responseBean = JSON.parseObject(result.body,
                                new NoticeListTypeReference(this));
                        result.retryCount = responseBean.code;
                        result.message = responseBean.msg;
                        result.tag = responseBean.data;
                    }
                    break;
                }
                // 904 and 905 are the numbers used by getPersonalOrderList and
                // getPersonalOrderListMore; both replies have the same layout.
                case 904://个人购票记录列表
                case 905: {
                    //个人购票记录列表集合
                    if (result.isValid()) {
                        BaseResultBean<CloudOnlineTicket$PersonalOrderListAns> responseBean = JSON.parseObject(result.body,
                                new PersonalOrderListTypeReference(this));
                        result.retryCount = responseBean.code;
                        result.message = responseBean.msg;
                        result.tag = responseBean.data;
                    }
                    break;
                }
                case 906: //园区详情
                    if (result.isValid()) {
                        BaseResultBean<CloudOnlineTicket$ParkDetailAns> detailBean = JSON.parseObject(result.body,
                                new ParkDetailTypeReference(this));
                        result.retryCount = detailBean.code;
                        result.message = detailBean.msg;
                        result.tag = detailBean.data;
                    }
                    break;
                case 907://票详情
                    if (result.isValid()) {
                        BaseResultBean<CloudOnlineTicket$TicketInfoAns> ticketInfoBean = JSON.parseObject(result.body,
                                new TicketInfoTypeReference(this));
                        result.retryCount = ticketInfoBean.code;
                        result.message = ticketInfoBean.msg;
                        result.tag = ticketInfoBean.data;
                    }
                    break;
                case 908://票费用信息
                    if (result.isValid()) {
                        BaseResultBean<CloudOnlineTicket$TicketFeeInfoAns> ticketFeeInfoBean = JSON.parseObject(result.body,
                                new TicketFeeInfoTypeReference(this));
                        result.retryCount = ticketFeeInfoBean.code;
                        result.message = ticketFeeInfoBean.msg;
                        result.tag = ticketFeeInfoBean.data;
                    }
                    break;
                case 909://购票
                    if (result.isValid()) {
                        BaseResultBean<CloudOnlineTicket$ParkTicketOrderAns> parkTicketOrderBean = JSON.parseObject(result.body,
                                new ParkTicketOrderTypeReference(this));
                        result.retryCount = parkTicketOrderBean.code;
                        result.message = parkTicketOrderBean.msg;
                        result.tag = parkTicketOrderBean.data;
                    }
                    break;
                case 910: //公告详情
                    if (result.isValid()) {
                        BaseResultBean<CloudOnlineTicket$TkNoticeDetailAns> detailBean = JSON.parseObject(result.body,
                                new TkNoticeDetailTypeReference(this));
                        result.retryCount = detailBean.code;
                        result.message = detailBean.msg;
                        result.tag = detailBean.data;
                    }
                    break;
                // Any other code reaches the listener untouched. A new reply type needs its own
                // case here and its own TypeReference subclass.
                default:
                    break;
            }
    }

    // 供 TicketApiFactory 创建单例
    TicketApi(byte marker) {
        // The marker argument is ignored. This overload lets TicketApiFactory, in the same
        // package, build the instance while the no-argument constructor stays private.
        this();
    }

    private TicketApi() {
    }

    public final void getPersonalOrderList(int order_status, String order_flag, String orgId, BusinessResultListener callback) {
        // order_status is sent as text, e.g. 2 becomes "2"; order_flag and orgId pass through as
        // given.
        PersonalOrderListRequest request = new PersonalOrderListRequest(String.valueOf(order_status), order_flag, orgId);
        request.dbTaskId = 904;
        // The listener is held only weakly, so the pending request alone does not keep the caller
        // reachable.
        request.callback = new WeakReference<>(callback);
        request.url = ServerConfig.apiBaseUrl + "TkTicket/getPersonalOrder";
        sendPostRequest(request);
    }

    public final void getPersonalOrderListMore(int order_status, String order_flag, String orgId, BusinessResultListener callback) {
        PersonalOrderListRequest request = new PersonalOrderListRequest(String.valueOf(order_status), order_flag, orgId);
        // Same endpoint and arguments as getPersonalOrderList. Only dbTaskId differs, 905 instead
        // of 904, and handleResult parses both alike.
        request.dbTaskId = 905;
        request.callback = new WeakReference<>(callback);
        request.url = ServerConfig.apiBaseUrl + "TkTicket/getPersonalOrder";
        sendPostRequest(request);
    }

    public final void getTicketFeeInfo(String parkId, String ticketId, BusinessResultListener callback) {
        TicketFeeInfoRequest request = new TicketFeeInfoRequest(parkId, ticketId);
        // Matches case 908 of handleResult, which parses the fee-info reply.
        request.dbTaskId = 908;
        request.callback = new WeakReference<>(callback);
        request.url = ServerConfig.apiBaseUrl + "ComTicket/ticketFeeInfo";
        sendPostRequest(request);
    }
}
