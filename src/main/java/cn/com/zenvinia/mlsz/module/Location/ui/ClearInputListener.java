/*
 * Click handler that empties the search activity's keyword field; the activity's text watcher then
 * switches back to the history panel.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

final class ClearInputListener implements View.OnClickListener {

    final SearchAddressActivity activity;

    ClearInputListener(SearchAddressActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View v) {
        activity.keywordInput.setText("");
    }
}
