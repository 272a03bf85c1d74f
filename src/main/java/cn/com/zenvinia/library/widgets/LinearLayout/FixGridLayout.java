/*
 * Lays children out on a grid of equal cells. onMeasure caps each child at the cell size and sizes
 * the view from the child count. onLayout then places the children in order, centring each in its
 * cell and wrapping to a new row when the width is full.
 */
package cn.com.zenvinia.library.widgets.LinearLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.jiajixin.nuwa.Hack;

public class FixGridLayout extends ViewGroup {
    private int mCellHeight;
    private int mCellWidth;


    /**
     * Column count used only by onMeasure to size the view; onLayout works out its own columns
     * from the width it is given.
     */
    private int mCellCount;

    public FixGridLayout(Context context) {
        super(context);
        // Refers to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public FixGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Class<Hack> hackClass = Hack.class;
    }

    public FixGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Class<Hack> hackClass = Hack.class;
    }


    public void setmCellWidth(int mCellWidth) {
        this.mCellWidth = mCellWidth;
        requestLayout();
    }


    public void setmCellHeight(int mCellHeight) {
        this.mCellHeight = mCellHeight;
        requestLayout();
    }

    /**
     * Unlike the other two setters this does not request a layout, so the new count is read on the
     * next measure pass.
     */
    public void setmCellCount(int mCellCount) {
        this.mCellCount = mCellCount;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = 0;
        int childTop = 0;
        int column = 0;
        // Columns that fit the width: 300 px with 100 px cells gives 3. Narrower than one cell
        // gives 0, and the wrap test below then starts a new row after every child.
        int split = (r - l) / mCellWidth;
        if (split < 0) {
            split = 1;
        }
        final int count = getChildCount();

        final int cellWidth = mCellWidth;
        final int cellHeight = mCellHeight;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            // Centres the child in its cell: a 60 px child in a 100 px cell starts 20 px in.
            final int cl = childLeft + (cellWidth - childWidth) / 2;
            final int ct = childTop + (cellHeight - childHeight) / 2;

            child.layout(cl, ct, cl + childWidth, ct + childHeight);

            if (column >= split - 1) {
                column = 0;
                childLeft = 0;
                childTop += cellHeight;
            } else {
                column++;
                childLeft += cellWidth;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets each child be smaller than a cell but never larger.
        final int cellWidth = MeasureSpec.makeMeasureSpec(mCellWidth, MeasureSpec.AT_MOST);
        final int cellHeight = MeasureSpec.makeMeasureSpec(mCellHeight, MeasureSpec.AT_MOST);

        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            child.measure(cellWidth, cellHeight);
        }

        // Width spans at most mCellCount cells. Height is whole rows rounded up, so 7 children at
        // 3 per row give (6 / 3) + 1 = 3 rows; resolveSize then fits both to the parent's specs.
        setMeasuredDimension(resolveSize(mCellWidth * Math.min(count, mCellCount), widthMeasureSpec),
                resolveSize(mCellHeight * ((count - 1) / mCellCount + 1), heightMeasureSpec));
    }

}
