/*
 * Sizes and places a header frame so it spans the content area of its grid rather than a single
 * column, reading the grid's measured width and padding.
 */
package com.handmark.pulltorefresh.internal;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cn.jiajixin.nuwa.Hack;

public final class GridHeaderLayout extends FrameLayout {
  final HeaderAndFootGridView headerGrid;

  public GridHeaderLayout(HeaderAndFootGridView headerGridParam, Context contextParam) {
    super(contextParam);
    headerGrid = headerGridParam;
    Class<Hack> hack = Hack.class;
  }

  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int b) {
    // Shifts the frame so its left edge sits past both paddings, e.g. grid padding 16 plus own
    // padding 0 with l = 0 moves it right by 16.
    int i = headerGrid.getPaddingLeft() + getPaddingLeft();
    if (i != l)
      offsetLeftAndRight(i - l);
    super.onLayout(changed, l, t, r, b);
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(View.MeasureSpec
        .makeMeasureSpec(headerGrid.getMeasuredWidth() - headerGrid.getPaddingLeft() - headerGrid.getPaddingRight(),
            View.MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
  }
}
