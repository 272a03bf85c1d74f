/*
 * Receives the pager's selected page index and its scroll state changes.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

public abstract interface OnPageChangeListener
{
  public abstract void onPageSelected(int position);

  public abstract void onPageScrollStateChanged(int state);
}
