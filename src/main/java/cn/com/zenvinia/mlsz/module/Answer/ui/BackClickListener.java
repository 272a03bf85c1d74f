/*
 * Finishes the held CommonQuestionActivity on any click of the view it is attached to, closing
 * that screen.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final CommonQuestionActivity activity;
    
    BackClickListener(CommonQuestionActivity commonQuestionActivity) {
        activity = commonQuestionActivity;
    }
    
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
