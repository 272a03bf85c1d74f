/*
 * Captures BaseResultBean<CloudWeather$ForecastWeatherMixAns> as a fastjson TypeReference so that
 * parseObject builds a typed data field rather than a map; it also holds the dispatcher that
 * created it.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.business;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.mlsz.protocol.CloudWeather$ForecastWeatherMixAns;

import com.alibaba.fastjson.TypeReference;

final class ForecastTypeReference extends TypeReference<BaseResultBean<CloudWeather$ForecastWeatherMixAns>> {
    final BusinessResultDispatcher dispatcher;

    ForecastTypeReference(BusinessResultDispatcher dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }
}
