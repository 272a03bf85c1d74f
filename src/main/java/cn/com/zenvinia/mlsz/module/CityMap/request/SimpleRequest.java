/*
 * Adds nothing to TaskRequest; its constructor only calls the base constructor.
 */
package cn.com.zenvinia.mlsz.module.CityMap.request;

import cn.com.zenvinia.library.base.TaskRequest;

public final class SimpleRequest extends TaskRequest {

    public SimpleRequest() {
        super();
    }

}
