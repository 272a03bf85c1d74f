/*
 * Draws the image clipped to a circle, with a stroked ring border and a grey overlay while
 * pressed. Each image setter turns its content into a Bitmap and calls updateShader, which wraps
 * the bitmap in a BitmapShader, builds a center-crop matrix and computes the image and border
 * radii from the view size; onSizeChanged reruns it after layout. onDraw only paints circles at
 * the view center with the paints prepared there. Calls to updateShader made before the
 * constructor sets ready are recorded in pendingUpdate and run once afterwards. The scale type is
 * fixed at CENTER_CROP.
 */
package cn.com.zenvinia.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

/**
 * 功能：圆形ImageView
 */
public class RoundImageView extends ImageView implements GestureDetector.OnGestureListener {
    private static final String TAG = RoundImageView.class.getSimpleName();
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    /**
     * Config for bitmaps drawn from non-bitmap drawables; a BitmapDrawable's own bitmap is used
     * without drawing.
     */
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_4444;
    private Bitmap bitmap;
    private BitmapShader shader;
    private final RectF imageRect = new RectF();
    private final RectF viewRect = new RectF();

    /**
     * Both radii are set only by updateShader and stay 0 until it has run with a bitmap.
     */
    private float imageRadius;
    private float borderRadius;
    private final Matrix shaderMatrix = new Matrix();
    public final Paint imagePaint = new Paint();
    public final Paint borderPaint = new Paint();
    public final Paint pressPaint = new Paint();
    public final Paint backgroundPaint = new Paint();

    /**
     * Local press flag; the overlay is drawn only when this flag and isPressed() are both true.
     */
    private boolean pressed = false;

    private boolean pressEffectEnabled = true;
    private int bitmapHeight;
    private int bitmapWidth;
    private boolean ready;
    private boolean pendingUpdate;

    private int borderWidth = 0;
    /**
     * Fully transparent by default, so the ring is invisible until a color is set.
     */
    private int borderColor = 0x00000000;

    public RoundImageView(Context context) {
        this(context, null);
        Class<Hack> hackClass = Hack.class;
    }

    public RoundImageView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The override below also ignores its argument and applies CENTER_CROP, so either call
        // gives the same result.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        // 读取自定义属性：0 边框宽度，1 边框颜色，2 是否启用按下效果
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CircleImageView,
                defStyleAttr, 0);
        borderColor = typedArray.getColor(1, borderColor);
        // If the attribute is absent the width becomes 1 px, not the field's 0.
        borderWidth = typedArray.getDimensionPixelSize(0, 1);
        pressEffectEnabled = typedArray.getBoolean(2, true);
        // 释放资源
        typedArray.recycle();
        // 初始化完成
        ready = true;
        // 执行初始化前被推迟的刷新
        if (pendingUpdate) {
            // The view is not laid out yet, so getWidth() and getHeight() are 0 here;
            // onSizeChanged later recomputes the radii and matrix with the real size.
            updateShader();
            pendingUpdate = false;
        }
        // With a transparent color the underlay circle shows nothing unless a caller recolors the
        // public backgroundPaint.
        backgroundPaint.setColor(Color.TRANSPARENT);
        borderPaint.setAntiAlias(true);
        imagePaint.setAntiAlias(true);
        pressPaint.setAntiAlias(true);
        backgroundPaint.setAntiAlias(true);
        Class<Hack> hackClass = Hack.class;
    }

    public RoundImageView(Context context,
                          AttributeSet attrs) {
        this(context, attrs, 0);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(DEFAULT_SCALE_TYPE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a drawable nothing is drawn, not even the border.
        if (getDrawable() == null) {
            return; // nothing to draw
        }
        // Centers use integer division, so an odd size rounds down; for example, a width of 101
        // gives x 50. The paint order is underlay, image, border ring, then overlay on top.
        canvas.drawCircle((getWidth() )/ 2
                        , (getHeight() )  / 2,
                imageRadius, backgroundPaint);


        canvas.drawCircle((getWidth())/ 2,
               (getHeight() )  / 2,
                imageRadius, imagePaint);
        canvas.drawCircle((getWidth() ) / 2
                ,(getHeight() ) / 2
                , borderRadius, borderPaint);
        // 按下时绘制半透明遮罩
        if (isPressed() && pressed && pressEffectEnabled) {
            // Alpha 80 of 255 lays a light grey veil over the image circle only, not over the
            // border.
            pressPaint.setColor(Color.argb(80, 80, 80, 80));
            canvas.drawCircle((getWidth() ) / 2
                    , (getHeight() ) / 2, imageRadius,
                    pressPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only clickable views track the press. Up or cancel clears just the local flag, so the
        // overlay goes away on the next draw even if isPressed() is still true.
        if (isClickable()) {
            if (event.getActionMasked() == MotionEvent.ACTION_CANCEL
                    || event.getActionMasked() == MotionEvent.ACTION_UP) {
                pressed = false;
            } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                setPressed(true);
                pressed = true;
            }
            invalidate();
        }
        // ImageView still receives every event, so its own click handling runs.
        return super.onTouchEvent(event);
    }

    // 尺寸变化时刷新图形
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int color) {
        // Border color changes no geometry, so a redraw is enough; an unchanged color skips even
        // that.
        if (color == borderColor) {
            return;
        } else {
            borderColor = color;
            borderPaint.setColor(borderColor);
            invalidate();
        }
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int width) {
        if (borderWidth == width) {
            return;
        } else {
            // The width moves the image rectangle, both radii and the shader offset, so the full
            // update is needed.
            borderWidth = width;
            updateShader();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView still holds the drawable; the bitmap copy feeds only the shader.
        bitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    /**
     * Returns null for a null drawable or when no bitmap can be made; updateShader then returns
     * and leaves the current shader in place.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof TransitionDrawable) {
            // A TransitionDrawable is reduced to its last layer.
            drawable = ((TransitionDrawable) drawable)
                    .getDrawable(((TransitionDrawable) drawable)
                            .getNumberOfLayers() - 1);
        }
        // 1 直接取出位图
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // 2 绘制到新建的位图
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                // A ColorDrawable becomes a 1x1 bitmap, and CLAMP tiling with the scale spreads
                // that color across the circle.
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                // A drawable with no intrinsic size reports -1 here, and createBitmap then throws
                // IllegalArgumentException, which is caught below.
                bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(),
                    canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            return null;
        }
    }

    // 刷新图形---核心
    private void updateShader() {
        // 还未初始化完成
        if (!ready) {
            pendingUpdate = true;
            return;
        }
        // Without a bitmap the previous shader, radii and matrix stay as they were.
        if (bitmap == null) {
            return;
        }
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // 配置画笔
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        // 画笔颜色
        borderPaint.setColor(borderColor);
        // 画笔粗细
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        // 视图区域
        viewRect.set(0, 0, getWidth(), getHeight());
        // 边框圆的半径
        borderRadius = Math.min(
                (viewRect.height() - borderWidth) / 2.0f,
                (viewRect.width() - borderWidth) / 2.0f);
        imageRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth,
                viewRect.height() - borderWidth);
        // The stroke is centred on its circle, so halving the size minus the width keeps the ring
        // inside the view. For a 100x80 view with border 4, borderRadius = min(38, 48) = 38,
        // imageRect is 92x72 and imageRadius = 36, so the ring spans radii 36 to 40.
        imageRadius = Math.min(imageRect.height() / 2.0f,
                imageRect.width() / 2.0f);
        // 重置矩阵
        shaderMatrix.set(null);

        // k is the uniform scale; only one of dx and dy gets assigned.
        float k = 0;
        float dx = 0;
        float dy = 0;
        // 居中裁剪：按需缩放以铺满图形区域
        if (bitmapWidth * imageRect.height() > imageRect.width()
                * bitmapHeight) {
            // The cross-multiplied test is true when the bitmap is relatively wider, so its height
            // is matched and the sides are cropped. For a 200x100 bitmap in 92x72, 14400 > 9200,
            // so k = 0.72, the scaled width is 144 and dx = -26.
            k = imageRect.height() / bitmapHeight;
            dx = (imageRect.width() - bitmapWidth * k) * 0.5f;
        } else {
            // Otherwise the width is matched and dy centers the vertical overflow.
            k = imageRect.width() / bitmapWidth;

            dy = (imageRect.height() - bitmapHeight * k) * 0.5f;// y轴居中

        }

        // 缩放
        shaderMatrix.setScale(k, k);
        // +0.5f 四舍五入
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth,
                (int) (dy + 0.5f) + borderWidth);

        // The offsets include borderWidth because imageRect starts there; in the example,
        // (int)(-25.5) gives -25, so the x offset is -21.
        shader.setLocalMatrix(shaderMatrix);
        invalidate(); // 刷新

    }

    @Override
    public boolean onDown(MotionEvent e) {
        pressed = true;
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A tap clears the press flag and fires the click itself.
        pressed = false;
        performClick();
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1,
                            MotionEvent e2, float distanceX, float distanceY) {
        // Scroll and fling are not consumed.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        performLongClick();
    }

    @Override
    public boolean onFling(MotionEvent e1,
                           MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

}
