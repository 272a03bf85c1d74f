/*
 * Back button handler for the address search screen; a click finishes the activity without setting
 * a result.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

final class SearchBackListener implements View.OnClickListener {
    final SearchAddressActivity activity;

    SearchBackListener(SearchAddressActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
