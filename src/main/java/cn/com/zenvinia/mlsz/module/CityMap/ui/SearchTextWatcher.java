package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Text watcher for the park search field that only toggles the clear button; the before and after
 * hooks are empty.
 */
final class SearchTextWatcher implements  TextWatcher {

    final ParkSearchActivity activity;

    SearchTextWatcher(ParkSearchActivity activity) {
        this.activity = activity;
    }

    @Override public final void beforeTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null or empty text hides the clear button, and any text of one character or more, such
        // as a typed "a", shows it.
        if (s != null && s.length() > 0)
            activity.cleanButton.setVisibility(View.VISIBLE);
        else
            activity.cleanButton.setVisibility(View.GONE);
    }

    @Override public final void afterTextChanged(Editable s) { }

}
