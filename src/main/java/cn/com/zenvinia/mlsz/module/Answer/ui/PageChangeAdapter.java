/*
 * Receives page selection and scroll callbacks from the library ViewPager, takes no action on
 * them, and keeps a reference to the activity.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import cn.com.zenvinia.library.widgets.ViewPager.OnPageChangeListener;

final class PageChangeAdapter implements OnPageChangeListener {
    final CommonQuestionActivity activity;
    
    PageChangeAdapter(CommonQuestionActivity commonQuestionActivity) {
        activity = commonQuestionActivity;
    }

    @Override
    public void onPageSelected(int currentItem) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
    }
}
