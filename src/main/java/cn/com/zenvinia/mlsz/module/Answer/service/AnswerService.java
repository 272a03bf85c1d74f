/*
 * Turns raw response bodies into typed answer objects. handleResult reads result.code to pick the
 * JSON shape for codes 601 to 606. It then writes three things back into the same ResponseResult:
 * the server's status number into retryCount, its message text into message, and the decoded
 * payload into tag. The single instance comes from getInstance through HOLDER, whose factory
 * reaches the private constructor by way of the package-private byte constructor.
 */
package cn.com.zenvinia.mlsz.module.Answer.service;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.library.base.BaseService;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.LazyHolder;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$CommonQuestionsAns;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$CommonTopicAns;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$LatByAddressAns;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$NearbyMapAns;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$WeatherDataAns;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$YoyoQuesAns;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class AnswerService extends BaseService {
    private static final String LOG_TAG = AnswerService.class.getSimpleName();
    private static final LazyHolder<AnswerService, Void> HOLDER = new AnswerServiceFactory();

    /**
     * The marker argument is ignored. This constructor exists so that AnswerServiceFactory, in the
     * same package, can build the instance while the no-argument constructor stays private.
     */
    AnswerService(byte marker) {
        this();
    }

    public static AnswerService getInstance() {
        return HOLDER.get();
    }

    private AnswerService() {
        super();
    }

    @Override
    protected final void handleResult(final ResponseResult result) {
        // A null result is returned as is, with nothing written.
        if (result == null) { return; }

        BaseResultBean resultBean;
        // The numeric request code picks the response schema. Codes without a case leave the
        // result exactly as it arrived.
        switch (result.code) {
            case 601:
                // When result.isValid() is false, the body is not parsed and retryCount, message
                // and tag keep their incoming values; the same guard applies in every case below.
                if (result.isValid()) {
                    // The TypeReference subclass carries the full generic type, so fastjson builds
                    // data as a CloudAnswer$YoyoQuesAns instead of a plain JSONObject.
                    resultBean = JSON.parseObject(result.body, new YoyoQuesResultType(this));
                    // retryCount is reused to carry the response's code field, not a retry count.
                    result.retryCount = resultBean.code;
                    result.message = resultBean.msg;
                    result.tag = resultBean.data;

                    CloudAnswer$YoyoQuesAns yoyoQuesAns = new CloudAnswer$YoyoQuesAns();
                    yoyoQuesAns.setAns(null);

                    resultBean = new BaseResultBean();
                    resultBean.data = yoyoQuesAns;
                    resultBean.code = 0;
                    resultBean.msg = "ssss";
                    JSON.toJSON(resultBean);
                }
                break;
            case 602:
                if (result.isValid()) {
                    resultBean = JSON.parseObject(result.body, new CommonTopicResultType(this));

                    // The unchecked cast holds because CommonTopicResultType told fastjson to
                    // build data as a List of CloudAnswer$CommonTopicAns.
                    List<CloudAnswer$CommonTopicAns> commonTopicAnses = (List<CloudAnswer$CommonTopicAns>) resultBean.data;
                    result.retryCount = resultBean.code;
                    result.message = resultBean.msg;
                    result.tag = commonTopicAnses;
                }
                break;
            case 603:
                if (result.isValid()) {
                    resultBean = JSON.parseObject(result.body, new CommonQuestionsResultType(this));

                    // Same pattern as code 602; CommonQuestionsResultType makes the list elements
                    // CloudAnswer$CommonQuestionsAns.
                    List<CloudAnswer$CommonQuestionsAns> commonQuestionsAnses = (List<CloudAnswer$CommonQuestionsAns>) resultBean.data;
                    result.retryCount = resultBean.code;
                    result.message = resultBean.msg;
                    result.tag = commonQuestionsAnses;
                }
                break;

            case 604:
                if (result.isValid()) {
                    // Codes 604 and 605 map onto a concrete class directly. The status number and
                    // message come from that class's own getters, not from a BaseResultBean.
                    CloudAnswer$NearbyMapAns nearbyMapAns = JSON.parseObject(result.body, CloudAnswer$NearbyMapAns.class);
                    result.retryCount = nearbyMapAns.getStatus();
                    result.message = nearbyMapAns.getMessage();
                    result.tag = nearbyMapAns.getData();
                }
                break;
            case 605:
                if (result.isValid()) {
                    CloudAnswer$LatByAddressAns latLangByAddressAns = JSON.parseObject(result.body, CloudAnswer$LatByAddressAns.class);
                    result.retryCount = latLangByAddressAns.getStatus();
                    result.message = latLangByAddressAns.getMessage();
                    result.tag = latLangByAddressAns.getResult();
                }
                break;
            case 606:
                if (result.isValid()) {
                    String body = result.body;
                    // The body must be a JSON object for this cast. It is read loosely first so
                    // that errNum can be checked before a full typed parse is attempted.
                    JSONObject jsonObject = (JSONObject) JSON.parse(body);
                    // fastjson's getIntValue yields 0 when the key is missing, so a body without
                    // errNum takes the success path.
                    int errorNum = jsonObject.getIntValue("errNum");

                    CloudAnswer$WeatherDataAns weatherDataAns;
                    // Example: {"errNum":-1,"errMsg":"bad city"} takes the else branch. That gives
                    // retryCount -1 and message "bad city", while tag gets getRetData() from a
                    // bean whose retData was never set.
                    if (errorNum == 0) {
                        weatherDataAns = JSON.parseObject(body, CloudAnswer$WeatherDataAns.class);
                    } else {
                        weatherDataAns = new CloudAnswer$WeatherDataAns();
                        weatherDataAns.setErrMsg(jsonObject.getString("errMsg"));
                        weatherDataAns.setErrNum(jsonObject.getIntValue("errNum"));
                    }

                    result.retryCount = weatherDataAns.getErrNum();
                    result.message = weatherDataAns.getErrMsg();
                    result.tag = weatherDataAns.getRetData();
                }
                break;
            default:
                break;
        }
    }
}
