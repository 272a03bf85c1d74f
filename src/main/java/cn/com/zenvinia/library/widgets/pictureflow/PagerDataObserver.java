/*
 * Callback fired when adapter data changes; DataSetChangeObserver implements it for the pager.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

public abstract interface PagerDataObserver
{
  public abstract void onChanged();
}
