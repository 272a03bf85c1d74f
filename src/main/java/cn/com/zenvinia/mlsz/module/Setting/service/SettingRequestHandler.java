/*
 * Post-processes responses for the settings module. For the feedback response it unpacks the JSON
 * body into fields of ResponseResult that FeedBackActivity then reads. Callers obtain the instance
 * through getInstance, which asks the SettingApiFactory holder.
 */
package cn.com.zenvinia.mlsz.module.Setting.service;

import cn.com.zenvinia.library.base.BaseService;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.LazyHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class SettingRequestHandler extends BaseService {

    private static final String TAG = SettingRequestHandler.class.getSimpleName();
    private static final LazyHolder<SettingRequestHandler, Void> instanceHolder = new SettingApiFactory();

    // 供 SettingApiFactory 创建实例
    SettingRequestHandler(byte unused) {
        // The byte argument is ignored; it only gives the factory a non-private way into the
        // private constructor.
        this();
    }

    private SettingRequestHandler() {
    }

    public static SettingRequestHandler getInstance() {
        return instanceHolder.get();
    }

    @Override
    protected final void handleResult(ResponseResult result) {
        if (result != null) {
            switch (result.code) {
                case 501://意见反馈
                    if (result.isValid()) {
                        JSONObject resultObj = JSON.parseObject(result.body);
                        int code = resultObj.getInteger("code");  //0表示成功,其他表示错误码
                        String msg = resultObj.getString("msg");
                        Object data = resultObj.get("data");
                        // FeedBackActivity reads the server code back from retryCount, while msg
                        // and data ride in message and tag. Results with any other code pass
                        // through untouched.
                        result.retryCount = code;
                        result.message = msg;
                        result.tag = data;
                    }
                    break;
            }
        }
    }
}
