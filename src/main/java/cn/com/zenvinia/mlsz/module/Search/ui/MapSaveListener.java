package cn.com.zenvinia.mlsz.module.Search.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.module.Disclose.ui.PublishTopicActivity;

/**
 * The "确定" button of MapViewActivity: puts the shown address and coordinates into the result
 * and finishes with result code 3, as the back key does.
 */
final class MapSaveListener implements View.OnClickListener {
    final MapViewActivity activity;

    MapSaveListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MapViewActivity.fillResultIntent(activity);
        activity.resultIntent.setClass(activity, PublishTopicActivity.class);
        activity.setResult(3, activity.resultIntent);
        activity.finish();
    }
}
