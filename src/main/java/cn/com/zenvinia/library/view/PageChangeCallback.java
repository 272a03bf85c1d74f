/*
 * Marker interface that adds nothing to ViewPager's page change listener.
 */
package cn.com.zenvinia.library.view;

import android.support.v4.view.ViewPager;

public interface PageChangeCallback extends ViewPager.OnPageChangeListener {

}
