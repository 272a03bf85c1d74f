/*
 * Gives a view a fixed aspect ratio once its width is known: on the first global layout it sets
 * height to width times numerator over denominator, then unregisters.
 */
package cn.com.zenvinia.library.base;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class ScaleViewListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final AppBaseActivity   activity;
    final View              view;
    final int               numerator;
    final int               denominator;

    ScaleViewListener(AppBaseActivity activity, View view, int numerator, int denominator) {
        this.activity = activity;
        this.view = view;
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public final void onGlobalLayout() {
        ViewGroup.LayoutParams param = view.getLayoutParams();
        param.width = view.getWidth();
        // Multiplying first keeps integer precision: width 1080 with 9/16 gives 9720/16 = 607, and
        // a denominator of 0 throws.
        param.height = param.width * numerator / denominator;
        view.setLayoutParams(param);
        // Removing the listener stops it from reacting to the relayout that setLayoutParams
        // triggers.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
