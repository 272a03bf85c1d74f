/*
 * LinearLayout that logs its size and layout passes and reacts to height changes. On each size
 * change it posts a KeyboardStateRunnable carrying the old and new heights to a Handler. The
 * runnable therefore runs after the current layout pass has finished.
 */
package cn.com.zenvinia.library.widgets.LinearLayout;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import cn.jiajixin.nuwa.Hack;

public class ResizeLinearLayout extends LinearLayout {
    private static final String TAG = ResizeLinearLayout.class.getSimpleName();
    /**
     * Created with no arguments, so it posts to the looper of the thread that built the view,
     * normally the UI thread.
     */
    private Handler handler;
    /**
     * Package-visible so KeyboardStateRunnable can read it; it stays null until a listener is set.
     */
    KeyBoardStateListener listener;

    public ResizeLinearLayout(Context context) {
        super(context);
        handler = new Handler();
        // Refers to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public ResizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
        Class<Hack> hackClass = Hack.class;
    }

    public void setKeyBoardStateListener(KeyBoardStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.d(TAG, "onSizeChanged w h oldw oldh " + w + " " + h + " " + oldw + " " + oldh);
        super.onSizeChanged(w, h, oldw, oldh);
        // Compare the old and new heights once the size change has been handled
        handler.post(new KeyboardStateRunnable(this, oldh, h));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d(TAG, "onLayout changed l t r b " + changed + " " + l + " " + t + " " + r + " " + b);
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
