package cn.com.zenvinia.library.clustering.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.jiajixin.nuwa.Hack;

/**
 * A simple container that rotates its content clockwise. Only supports right angles; 0, 90, 180, and 270 degrees. All
 * dimensions are reported swapped for 90 and 270 degrees, making its parent think it's taller or wider than it actually
 * is.
 * 只支持0,90,180,270度，以正确适配尺寸
 * 旋转画布canvas，再通过dispatchDraw()让其子View绘制
 */
public class RotationLayout extends FrameLayout {
    /**
     * Quarter turns clockwise, 0 to 3, as produced by setViewRotation.
     */
    private int rotation;

    public RotationLayout(Context context) {
        super(context);
        Class<Hack> hackClass = Hack.class;
    }

    public RotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Class<Hack> hackClass = Hack.class;
    }

    public RotationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against the swapped specs, and the result is reported swapped.
        // Content measuring 40x100 is reported as 100x40.
        if (rotation == 1 || rotation == 3) {
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Set the view rotation in degrees. Must be a multiple of 90 degrees (e.g., 0, 90, 180, 270).
     * 将角度转成0,1,2,3
     */
    public void setViewRotation(int rotation) {
        // Converts degrees to quarter turns: 90 gives 1, 270 gives 3, and -90 gives (270 % 360) /
        // 90 = 3. Values between multiples of 90 round down, so 100 gives 1.
        this.rotation = ((rotation + 360) % 360) / 90;
    }

    /**
     * 1. 调用Canvas的translate()和rotate()平移和旋转画布
     * 2. 在dispatchDraw()方法中绘制旋转后的子视图
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // The canvas must be transformed before super.dispatchDraw, because transforms only affect
        // later drawing.
        if (rotation == 0) {
            super.dispatchDraw(canvas);
        } else {
            if (rotation == 1) {
                canvas.translate(getWidth(), 0);
                canvas.rotate(90, getWidth() / 2, 0);
                canvas.translate(getHeight() / 2, getWidth() / 2);
            } else if (rotation == 2) {
                canvas.rotate(180, getWidth() / 2, getHeight() / 2);
            } else {
                canvas.translate(0, getHeight());
                canvas.rotate(270, getWidth() / 2, 0);
                canvas.translate(getHeight() / 2, -getWidth() / 2);
            }
            super.dispatchDraw(canvas);
        }
    }
}
