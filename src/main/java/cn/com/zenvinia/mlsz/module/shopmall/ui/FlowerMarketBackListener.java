package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.view.View;

/**
 * Back button of the flower market; it only finishes the activity.
 */
final class FlowerMarketBackListener implements View.OnClickListener{
    final FlowerMarketActivity activity;

    FlowerMarketBackListener(FlowerMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
