/*
 * Moves a LooperViewPager forward one page and then calls startAutoScroll on it. It does nothing
 * if the pager has no adapter or its touching flag is set.
 */
package cn.com.zenvinia.library.view;

import cn.jiajixin.nuwa.Hack;

final class PageAdvanceTask implements Runnable {
    final LooperViewPager pager;

    PageAdvanceTask(LooperViewPager pager) {
        this.pager = pager;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void run() {
        if (pager.getAdapter() == null)
            return;

        int currItem = pager.getCurrentItem() + 1;

        if (!pager.touching) {
            pager.setCurrentItem(currItem);
            pager.startAutoScroll();
        }
    }
}
