/*
 * Callbacks for scroll progress, given as current item plus fractional offset, and for page
 * selection.
 */
package cn.com.zenvinia.library.widgets.ViewPager;

public interface OnPageChangeListener {
    void onPageScrolled(int currentItem, float currentOffset);

    void onPageSelected(int currentItem);
}
