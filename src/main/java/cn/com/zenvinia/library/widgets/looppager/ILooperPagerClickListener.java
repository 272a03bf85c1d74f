package cn.com.zenvinia.library.widgets.looppager;

import android.view.View;

/**
 * data is the object that was handed to LooperData.convert, or null.
 */
public interface ILooperPagerClickListener {
    void onImageClick(View v, Object data);
}
