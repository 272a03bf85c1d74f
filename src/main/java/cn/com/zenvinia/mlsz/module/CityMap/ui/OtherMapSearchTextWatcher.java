/*
 * Shows the search activity's clean button only while the text is non-empty and hides it
 * otherwise. The before and after callbacks do nothing.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class OtherMapSearchTextWatcher implements TextWatcher{
  private final OtherMapSearchActivity activity;

  OtherMapSearchTextWatcher(OtherMapSearchActivity activity) {
    this.activity = activity;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (s!=null&&s.length()>0){
      activity.cleanButton.setVisibility(View.VISIBLE);
    }else{
      // Uses GONE rather than INVISIBLE, so the hidden button takes up no layout space.
      activity.cleanButton.setVisibility(View.GONE);
    }

  }

  @Override public void afterTextChanged(Editable s) {

  }
}
