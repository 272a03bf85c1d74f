/*
 * Feedback button handler, attached by BaseCityMapFragment, that records an analytics event and
 * opens FeedBackActivity.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Intent;
import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.mlsz.module.Setting.ui.FeedBackActivity;

final class FeedbackClickListener implements View.OnClickListener {

    final BaseCityMapFragment fragment;

    FeedbackClickListener(BaseCityMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Analytics.onEvent("1158");
        // The intent context is the activity that the fragment cached in onCreate.
        fragment.startActivity(new Intent(fragment.activity, FeedBackActivity.class));
    }

}
