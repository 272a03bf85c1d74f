/*
 * Runnable that calls the pager's populateItems and then completePopulate, in that order, each
 * time it runs.
 */
package cn.com.zenvinia.library.widgets.ViewPager;

final class PopulateRunnable implements Runnable {

    final ViewPager pager;

    PopulateRunnable(ViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    public final void run() {
        pager.populateItems();
        pager.completePopulate();
    }
}
