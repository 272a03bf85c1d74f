/*
 * Handles image taps in DiscoverFragment's looping banner pager. For a CloudDiscover$Banner it
 * logs event "1006" and opens a detail screen chosen by the banner's type string, passing obj_id
 * under that screen's extra key. Type "0" opens DetailActivity with "new_id", "1" opens
 * ActivitiesDetailActivity with "activities_id", and "2" opens PrizeDetailActvity with
 * "key_goods_id".
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.content.Intent;
import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.widgets.looppager.ILooperPagerClickListener;
import cn.com.zenvinia.mlsz.module.Activities.ui.ActivitiesDetailActivity;
import cn.com.zenvinia.mlsz.module.Disclose.ui.DetailActivity;
import cn.com.zenvinia.mlsz.module.shopmall.ui.PrizeDetailActvity;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$Banner;

final class BannerClickListener implements ILooperPagerClickListener {
    final DiscoverFragment fragment;

    BannerClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageClick(View v, Object data) {
        // Null or non-banner data does nothing at all, not even the analytics event.
        if (data != null && data instanceof CloudDiscover$Banner) {
            Analytics.onEvent("1006");
            CloudDiscover$Banner banner = (CloudDiscover$Banner) data;
            // Any other type value matches no branch, so the tap is logged but no screen opens.
            if ("0".equals(banner.getType())) {
                Intent intent = new Intent();
                intent.setClass(fragment.activity, DetailActivity.class);
                intent.putExtra("new_id", banner.getObj_id());
                fragment.startActivity(intent);
            } else if ("1".equals(banner.getType())) {
                Intent intent = new Intent();
                intent.setClass(fragment.activity, ActivitiesDetailActivity.class);
                intent.putExtra("activities_id", banner.getObj_id());
                fragment.startActivity(intent);
            } else if ("2".equals(banner.getType())) {
                Intent intent = new Intent();
                intent.setClass(fragment.activity, PrizeDetailActvity.class);
                intent.putExtra("key_goods_id", banner.getObj_id());
                fragment.startActivity(intent);
            }
        }
    }
}
