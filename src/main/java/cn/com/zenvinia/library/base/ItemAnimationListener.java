/*
 * Finishes an animated row removal: when the collapse ends, it restores the view's original height
 * and visibility, then removes the item through the adapter.
 */
package cn.com.zenvinia.library.base;

import android.view.View;
import android.view.animation.Animation;

final class ItemAnimationListener implements Animation.AnimationListener {

    final BaseListAdapter adapter;
    final View            view;
    final int             height;
    final Object          item;

    ItemAnimationListener(BaseListAdapter adapter, View view, int height, Object item) {
        this.adapter = adapter;
        this.view = view;
        this.height = height;
        this.item = item;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Restored before removal so the view, if reused for another row, is laid out at full
        // height again.
        view.getLayoutParams().height = height;
        view.requestLayout();
        view.setVisibility(View.VISIBLE);
        // removeItem does its own notify, on or off the main thread.
        adapter.removeItem(item);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
