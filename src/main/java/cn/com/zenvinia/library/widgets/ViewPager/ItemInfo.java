/*
 * Per-page record the pager keeps: adapter item, position, scrolling flag, width factor and
 * offset.
 */
package cn.com.zenvinia.library.widgets.ViewPager;

final class ItemInfo {
    Object item;
    int position;
    boolean scrolling;
    float widthFactor;
    float offset;
}
