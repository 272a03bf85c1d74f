/*
 * Click handler that closes the level detail screen by finishing the activity it was built with.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

/**
 * 关闭详情按钮
 */
final class LevelDetailCloseListener implements View.OnClickListener {

    final LevelDetailActivity activity;

    LevelDetailCloseListener(LevelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
