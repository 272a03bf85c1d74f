/*
 * Builds the weather request from a coordinate pair: latitude goes into the dimension field and
 * longitude into longitude, each as a String.valueOf string, so 22.5 becomes "22.5".
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.network;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudWeather$WeatherNoticeReq;

/**
 * 天气获取
 */
public final class WeatherNoticeRequest extends TaskRequest {

    public WeatherNoticeRequest(double latitude, double longitude) {
        CloudWeather$WeatherNoticeReq req = new CloudWeather$WeatherNoticeReq();
        req.setDimension(String.valueOf(latitude));
        req.setLongitude(String.valueOf(longitude));
        req.addParams(params);
    }

}
