/*
 * Widens a TextView's measured size into a square whose side is the larger of its measured width
 * and height, and centres the text in that square when drawing. onMeasure records how far the
 * shorter side was padded, and draw shifts the canvas by half that amount, so draw depends on a
 * measure pass having run first.
 */
package cn.com.zenvinia.library.clustering.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

/**
 * A square TextView. The most important feature is the dimensions are the max of the measured height and width.
 * extraVertical和extraHorizontal
 * translate()移动画布
 */
public class SquareTextView extends TextView {
    private int extraVertical = 0;
    private int extraHorizontal = 0;

    public SquareTextView(Context context) {
        super(context);
        Class<Hack> hackClass = Hack.class;
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Class<Hack> hackClass = Hack.class;
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // For example, 80x30 becomes 80x80 with extraVertical 50, and draw then moves the text
        // down 25; when width equals height both extras are zero.
        final int dimens = Math.max(width, height);
        if (width > height) {
            extraHorizontal = 0;
            extraVertical = width - height;
        } else {
            extraHorizontal = height - width;
            extraVertical = 0;
        }
        setMeasuredDimension(dimens, dimens);
    }

    @Override
    public void draw(Canvas canvas) {
        // Integer halving means an odd extra of 51 shifts the text by 25.
        canvas.translate(extraHorizontal / 2, extraVertical / 2);
        super.draw(canvas);
    }
}
