/*
 * Callback through which a picked search result hands its name and coordinates back.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import com.tencent.lbssearch.object.Location;

public interface LocationPickListener {
    void onAddressSelected(String address, Location location);
}
