package cn.com.zenvinia.mlsz.module.Search.ui;

import android.view.View;

/**
 * Clears the address input; the text watcher then shows the history again.
 */
final class ClearTextListener implements View.OnClickListener {
    final SearchLocationActivity activity;

    ClearTextListener(SearchLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addressInput.setText("");
    }
}
