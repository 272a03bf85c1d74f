/*
 * Describes the pager to accessibility services and carries out their scroll requests. Events and
 * node info report the ViewPager class name and whether the adapter holds more than one page.
 * Scroll events add the page count and the current index. Forward and backward actions are
 * offered, and performed, only when the pager can scroll that way, and each moves one page.
 */
package cn.com.zenvinia.library.widgets.ViewPager;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

final class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    final ViewPager pager;

    PagerAccessibilityDelegate(ViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(ViewPager.class.getName());
        final AccessibilityRecordCompat recordCompat = AccessibilityEventCompat.asRecord(event);
        recordCompat.setScrollable(isScrollable());

        if (event.getEventType() == AccessibilityEventCompat.TYPE_VIEW_SCROLLED
                && pager.adapter != null) {
            recordCompat.setItemCount(pager.adapter.getCount());
            // The reported range covers only the current page, so from and to hold the same index.
            recordCompat.setFromIndex(pager.currentItem);
            recordCompat.setToIndex(pager.currentItem);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(ViewPager.class.getName());
        info.setScrollable(isScrollable());
        // Direction 1 checks scrolling toward later pages and -1 toward earlier ones, matching the
        // forward and backward actions.
        if (this.pager.canScrollHorizontally(1)) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
        }
        if (this.pager.canScrollHorizontally(-1)) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Actions the base delegate handles come first; only unhandled ones reach the paging
        // switch.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }

        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
                if (this.pager.canScrollHorizontally(1)) {
                    // Moves exactly one page ahead, and only after the same direction check that
                    // decided whether the action was offered.
                    this.pager.setCurrentItem(this.pager.currentItem + 1);
                    return true;
                }
                return false;
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
                if (this.pager.canScrollHorizontally(-1)) {
                    this.pager.setCurrentItem(this.pager.currentItem - 1);
                    return true;
                }
                return false;
        }
        return false;
    }

    private boolean isScrollable() {
        // No adapter, or an adapter with zero or one page, counts as not scrollable.
        return this.pager.adapter != null && this.pager.adapter.getCount() > 1;
    }
}
