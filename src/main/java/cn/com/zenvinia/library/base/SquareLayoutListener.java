/*
 * One-shot layout listener that sets a view's height to 36/64 of its measured width.
 */
package cn.com.zenvinia.library.base;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class SquareLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BaseFragment fragment;
    final View view;
    final int ratioNumerator = 36;
    final int ratioDenominator = 64;

    public SquareLayoutListener(BaseFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = view.getWidth();
        // Integer math, so a width of 1080 gives 1080 * 36 / 64 = 607. The listener then removes
        // itself, so the layout pass that setLayoutParams causes does not run it again.
        params.height = params.width * ratioNumerator / ratioDenominator;
        view.setLayoutParams(params);
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
