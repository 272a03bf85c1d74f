/*
 * Click listener holding an AdviceCommentsActivity and calling its finish() on every click,
 * ignoring which view was clicked, so the screen closes.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

final class AdviceCommentsBackListener implements View.OnClickListener {
    final AdviceCommentsActivity activity;

    AdviceCommentsBackListener(AdviceCommentsActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
