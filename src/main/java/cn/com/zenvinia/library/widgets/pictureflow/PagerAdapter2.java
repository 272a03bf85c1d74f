/*
 * Supplies pages to the pager. It gives a count, creates and destroys page objects, and tests
 * whether a view belongs to an object.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

public abstract class PagerAdapter2
{
  public PagerDataObserver observer;

  public PagerAdapter2()
  {
    Class<Hack> hackClass = Hack.class;
  }

  public abstract int getCount();

  /**
   * The default -1 tells DataSetChangeObserver to keep every item unchanged; -2 removes an item.
   */
  public int getItemPosition()
  {
    return -1;
  }

  public abstract Object instantiateItem(View container, int position);

  public abstract void destroyItem(View container, Object object);

  public abstract boolean isViewFromObject(View view, Object object);
}
