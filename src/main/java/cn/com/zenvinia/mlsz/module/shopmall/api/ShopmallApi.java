/*
 * Sends the points-shop requests and turns their JSON replies into typed results. Each load method
 * builds a TaskRequest, sets a dbTaskId (701, 704, 706 or 707) and wraps the listener in a
 * WeakReference. It then hands the request to BaseService through sendPostRequest, or through
 * sendDbRequest for the stored rules. handleResult switches on data.code, whose cases use the same
 * numbers. It parses the body with the matching TypeReference subclass and copies the server's
 * code into retryCount, msg into message and the payload into tag, where listeners read them. A
 * single shared instance is reached through getInstance.
 */
package cn.com.zenvinia.mlsz.module.shopmall.api;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.library.base.BaseService;
import cn.com.zenvinia.library.base.BusinessResultListener;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.library.utils.LazyHolder;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.module.shopmall.api.request.ExchangeInfoRequest;
import cn.com.zenvinia.mlsz.module.shopmall.api.request.FlowerMarketRequest;
import cn.com.zenvinia.mlsz.module.shopmall.api.request.FlowerRuleRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;

/**
 * 描述：积分兑换API管理器
 */
public final class ShopmallApi extends BaseService {
    /**
     * Builds the shared instance on first use through ShopmallApiFactory; every getInstance call
     * returns what this holder stores.
     */
    private static final LazyHolder<ShopmallApi, Void> instanceHolder = new ShopmallApiFactory();

    // 供单例工厂创建实例
    ShopmallApi(byte marker) {
        // The byte argument is ignored and only gives this constructor a signature distinct from
        // the private one it delegates to.
        this();
    }

    private ShopmallApi() {
    }

    public static ShopmallApi getInstance() {
        return instanceHolder.get();
    }

    /**
     * Requests one page of goods. page_flag and rows pass through unchanged, and the banner row
     * count is fixed at "5". The callback is held only weakly, so a listener with no other strong
     * reference, such as a screen already gone, may never get the reply.
     */
    public final void loadFlowerMarket(String page_flag, String rows, BusinessResultListener callback) {
        FlowerMarketRequest request = new FlowerMarketRequest(page_flag, rows, "5");
        // Matches the 701 case in handleResult, which parses the body with FlowerMarketParser.
        request.dbTaskId = 701;
        request.callback = new WeakReference<>(callback);
        request.url = ServerConfig.apiBaseUrl + "comscoregoods/getList";
        sendPostRequest(request);
    }

    /**
     * Loads one exchange record by its order id; the 704 reply carries a
     * CloudShopmall$ExchangeInfoAns in tag, which ExchangedInfoAcitity reads.
     */
    public final void loadExchangeInfo(String id, BusinessResultListener callback) {
        TaskRequest request = new ExchangeInfoRequest(id);
        request.dbTaskId = 704;
        request.callback = new WeakReference<>(callback);
        request.url = ServerConfig.apiBaseUrl + "scoregoods/excInfo";
        sendPostRequest(request);
    }

    /**
     * Posts a rule request with type "0". It sets both dbTaskId 706 and taskId 707; handleResult
     * parses 706 and 707 the same way, so the listener gets a List of
     * CloudShopmall$GetFlowerRuleAns in tag whichever code comes back.
     */
    public final void loadUserRuleInfo(BusinessResultListener callback) {
        TaskRequest request = new FlowerRuleRequest("0");
        request.dbTaskId = 706;
        request.taskId = 707;
        request.callback = new WeakReference<>(callback);
        request.url = ServerConfig.apiBaseUrl + "member/getUserRuleInfo";
        sendPostRequest(request);
    }

    /**
     * Unlike the other loaders, this one sets no URL and goes through sendDbRequest with only
     * dbTaskId 707. Its reply is parsed as the same rule list as the 706 request.
     */
    public final void loadFlowerRule(BusinessResultListener callback) {
        TaskRequest request = new TaskRequest();
        request.dbTaskId = 707;
        request.callback = new WeakReference<>(callback);
        sendDbRequest(request);
    }

    @Override
    protected final void handleResult(ResponseResult data) {
        if (data == null) return;
        BaseResultBean result = null;
        switch (data.code) {
            case 701: {
                if (data.isValid()) {
                    result = JSON.parseObject(data.body, new FlowerMarketParser(this));
                    // retryCount is reused to carry the server's business code;
                    // ExchangedInfoAcitity treats only 0 as success.
                    data.retryCount = result.code;
                    data.message = result.msg;
                    data.tag = result.data;
                }
            }
            break;

            case 702: {
                if (data.isValid()) {
                    result = JSON.parseObject(data.body, new PrizeDetailParser(this));
                    data.retryCount = result.code;
                    data.message = result.msg;
                    data.tag = result.data;
                }
            }
            break;

            case 703: {
                if (data.isValid()) {
                    result = JSON.parseObject(data.body, new ExchangeParser(this));
                    data.retryCount = result.code;
                    data.message = result.msg;
                    data.tag = result.data;
                }
            }
            break;

            case 704: {
                if (data.isValid()) {
                    result = JSON.parseObject(data.body, new ExchangeInfoParser(this));
                    // Same copying as the other typed cases, in a different order; the three
                    // assignments do not depend on one another.
                    data.message = result.msg;
                    data.retryCount = result.code;
                    data.tag = result.data;
                }
            }
            break;

            // 705 has no typed payload: only code and msg are read from a plain JSONObject.
            // getIntValue gives 0 when "code" is absent, which a listener checking for 0 would
            // read as success.
            case 705: {
                if (data.isValid()) {
                    JSONObject resultObj = JSONObject.parseObject(data.body);
                    data.retryCount = resultObj.getIntValue("code");
                    data.message = resultObj.getString("msg");
                }
            }
            break;

            // 706 and 707 share one branch, so both rule requests deliver the same list type in
            // tag.
            case 706:
            case 707: {
                if (data.isValid()) {
                    result = JSON.parseObject(data.body, new FlowerRuleParser(this));
                    data.message = result.msg;
                    data.retryCount = result.code;
                    data.tag = result.data;
                }
            }
            break;

            default:
                break;
        }
    }
}
