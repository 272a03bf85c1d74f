/*
 * Stand-in for SwipeMenuListView's row layout (com.baoyz.swipemenulistview, not served by the
 * registries reached here): the adapter's row with its menu buttons laid out to the right of it;
 * swiping scrolls the row left to show them.
 */
package com.baoyz.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SwipeMenuLayout extends ViewGroup {
    static final int ANIMATION_DURATION_MS = 200;

    final View contentView;
    final LinearLayout menuView;
    final int menuWidth;
    /** Adapter position of the row shown. */
    int position;
    private ValueAnimator animator;

    SwipeMenuLayout(final SwipeMenuListView listView, View contentView, SwipeMenu menu) {
        super(contentView.getContext());
        this.contentView = contentView;
        Context context = contentView.getContext();
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        int width = 0;
        if (menu != null) {
            int index = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) {
                menuView.addView(createItemView(context, item, index, listView),
                        new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
                width += item.getWidth();
                index++;
            }
        }
        menuWidth = width;
        addView(contentView);
        addView(menuView);
    }

    private View createItemView(Context context, SwipeMenuItem item, final int index, final SwipeMenuListView listView) {
        LinearLayout itemView = new LinearLayout(context);
        itemView.setOrientation(LinearLayout.VERTICAL);
        itemView.setGravity(Gravity.CENTER);
        itemView.setBackgroundDrawable(item.getBackground());
        if (item.getIcon() != null) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(item.getIcon());
            itemView.addView(icon);
        }
        if (item.getTitle() != null && item.getTitle().length() > 0) {
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            title.setTextColor(item.getTitleColor());
            if (item.getTitleSize() > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            itemView.addView(title);
        }
        // The tap reaches the list view even while the row is only part-way open; the library's
        // menu view passes an item tap on only when the row is open.
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.onMenuItemClick(SwipeMenuLayout.this, index);
            }
        });
        return itemView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(resolveSize(contentView.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        contentView.layout(0, 0, width, height);
        menuView.layout(width, 0, width + menuWidth, height);
    }

    /** Shows offset pixels of the menu (0 = closed). */
    void swipeTo(int offset) {
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(Math.max(0, Math.min(offset, menuWidth)), 0);
    }

    boolean isOpen() {
        return menuWidth > 0 && getScrollX() >= menuWidth;
    }

    void smoothOpen() {
        smoothSwipeTo(menuWidth);
    }

    void smoothClose() {
        smoothSwipeTo(0);
    }

    /** Closes at once, for a recycled row. */
    void closeNow() {
        swipeTo(0);
    }

    /**
     * The slide uses a ValueAnimator with its default interpolator and no way to set another,
     * where the library's list view takes open and close interpolators.
     */
    private void smoothSwipeTo(int offset) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), offset);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }
}
