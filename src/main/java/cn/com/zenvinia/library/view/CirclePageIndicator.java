/*
 * Draws one circle per real page of a bound ViewPager, plus a filled circle marking the current
 * page. The fill slides between circles as the pager scrolls, or jumps on selection when snap is
 * on. setViewPager installs this view as the pager's page-change listener; the scroll callbacks
 * update currentPage, selectedPage, positionOffset and scrollState, redraw, and forward to an
 * optional external listener. Page totals come from the adapter cast to HeaderPagerAdapter, whose
 * getRealCount sets the circle count and the modulo that maps looping positions onto circles. Taps
 * in the outer thirds step the pager, and drags past the paging slop are relayed as fake drags.
 */
package cn.com.zenvinia.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import cn.com.zenvinia.library.widgets.looppager.HeaderPagerAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.ViewStyleables;

public class CirclePageIndicator extends View implements PageChangeCallback {
    private final Paint pagePaint;
    private final Paint strokePaint;
    private final Paint fillPaint;
    /**
     * Raw pager position, which may run past realCount on a looping adapter; drawing and taps
     * reduce it with a modulo.
     */
    private int currentPage;
    /**
     * Position last accepted by onPageSelected; drawn instead of currentPage when snap is on.
     */
    private int selectedPage;
    /**
     * Fraction from 0 to 1 of the scroll from currentPage toward the next page, as reported by
     * onPageScrolled.
     */
    private float positionOffset;
    /**
     * Last pager scroll state; 0 (idle) lets onPageSelected update the pages even without snap.
     */
    private int scrollState;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int touchSlop;
    /**
     * -1 until a touch begins; after that it only advances once a drag is under way.
     */
    private float lastTouchX = -1.0F;
    private int activePointerId = -1;
    private boolean centered;
    private boolean isDragging;
    /**
     * 0 lays circles out horizontally and 1 vertically; setOrientation accepts nothing else.
     */
    private int orientation;
    private float radius;
    private boolean snap;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
    }

    /**
     * In edit mode (layout preview) all styling and the touch slop are skipped, leaving default
     * paints, radius 0 and slop 0.
     */
    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (!this.isInEditMode()) {
            Resources res = this.getResources();
            int defaultPageColor = res.getColor(R.color.default_circle_indicator_page_color);
            int defaultFillColor = res.getColor(R.color.default_circle_indicator_fill_color);
            int defaultOrientation = res.getInteger(R.integer.default_circle_indicator_orientation);
            int defaultStrokeColor = res.getColor(R.color.default_circle_indicator_stroke_color);
            float defaultStrokeWidth = res.getDimension(R.dimen.default_circle_indicator_stroke_width);
            float defaultRadius = res.getDimension(R.dimen.default_circle_indicator_radius);
            boolean defaultCentered = res.getBoolean(R.bool.default_circle_indicator_centered);
            boolean defaultSnap = res.getBoolean(R.bool.default_circle_indicator_snap);
            // Attribute indices as read below: 0 orientation, 1 background, 2 centered, 3 stroke
            // width, 4 fill color, 5 page color, 6 radius, 7 snap, 8 stroke color; each falls back
            // to the matching resource default.
            TypedArray a = context.obtainStyledAttributes(attrs, ViewStyleables.CirclePageIndicator, defStyle, 0);
            this.centered = a.getBoolean(2, defaultCentered);
            this.orientation = a.getInt(0, defaultOrientation);
            this.pagePaint.setStyle(Paint.Style.FILL);
            this.pagePaint.setColor(a.getColor(5, defaultPageColor));
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setColor(a.getColor(8, defaultStrokeColor));
            this.strokePaint.setStrokeWidth(a.getDimension(3, defaultStrokeWidth));
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.fillPaint.setColor(a.getColor(4, defaultFillColor));
            this.radius = a.getDimension(6, defaultRadius);
            this.snap = a.getBoolean(7, defaultSnap);
            Drawable background = a.getDrawable(1);
            if (background != null) {
                this.setBackgroundDrawable(background);
            }

            // recycle() hands the TypedArray back for reuse, so every read from it must come
            // before this call.
            a.recycle();
            ViewConfiguration configuration = ViewConfiguration.get(context);
            // The paging slop, not the plain touch slop, decides when a move becomes a drag in
            // onTouchEvent.
            this.touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        }
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        this.invalidate();
    }

    public void setPageColor(int pageColor) {
        this.pagePaint.setColor(pageColor);
        this.invalidate();
    }

    public int getPageColor() {
        return this.pagePaint.getColor();
    }

    public void setFillColor(int fillColor) {
        this.fillPaint.setColor(fillColor);
        this.invalidate();
    }

    public int getFillColor() {
        return this.fillPaint.getColor();
    }

    /**
     * Orientation swaps the measured axes, so a new layout pass is requested rather than just a
     * redraw.
     */
    public void setOrientation(int orientation) {
        switch (orientation) {
            case 0:
            case 1:
                this.orientation = orientation;
                this.requestLayout();
                return;
            default:
                throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
        }
    }

    public int getOrientation() {
        return this.orientation;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokePaint.setColor(strokeColor);
        this.invalidate();
    }

    public int getStrokeColor() {
        return this.strokePaint.getColor();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokePaint.setStrokeWidth(strokeWidth);
        this.invalidate();
    }

    public float getStrokeWidth() {
        return this.strokePaint.getStrokeWidth();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        this.invalidate();
    }

    public float getRadius() {
        return this.radius;
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.viewPager != null) {
            // The adapter must be a HeaderPagerAdapter, else this cast throws; count is its full
            // page count and realCount the number of circles drawn.
            HeaderPagerAdapter adapter = (HeaderPagerAdapter) viewPager.getAdapter();
            int count = adapter.getCount();
            int realCount = adapter.getRealCount();

            if (count != 0) {
                if (currentPage == 0 && realCount > 1) {
                    // Jump into the middle of the looping pages before drawing
                    int startPage = realCount * 2 + currentPage;
                    // For realCount 4 this moves to item 8 without animation; nothing is drawn in
                    // this pass.
                    viewPager.setCurrentItem(startPage, false);
                    currentPage = startPage;
                } else {
                    int paddingLeft;
                    int paddingRight;
                    int paddingTop;
                    int width;
                    // Vertical layout reuses the same math with height as the long axis, top and
                    // bottom padding at its ends, and left padding as the cross offset.
                    if (this.orientation == 0) {
                        width = this.getWidth();
                        paddingLeft = this.getPaddingLeft();
                        paddingRight = this.getPaddingRight();
                        paddingTop = this.getPaddingTop();
                    } else {
                        width = this.getHeight();
                        paddingLeft = this.getPaddingTop();
                        paddingRight = this.getPaddingBottom();
                        paddingTop = this.getPaddingLeft();
                    }

                    // Circle centres sit 3 radii apart, leaving one radius of gap between
                    // neighbouring circles.
                    float spaceBetween = 3.0F * this.radius;
                    float yOffset = this.radius + (float) paddingTop;
                    float xOffset = this.radius + (float) paddingLeft;
                    // The row is pushed toward the trailing end: width 300, no padding, radius 10
                    // and 4 pages give spaceBetween 30 and xOffset 10 + (300 - 120) = 190, so
                    // centres fall at 190, 220, 250 and 280.
                    xOffset += ((float) (width - paddingLeft - paddingRight) / 1.0F - (float) realCount * spaceBetween / 1.0F);

                    float dX;
                    float dY;
                    // The page fill is shrunk by half the stroke width so it meets the stroke's
                    // inner edge: radius 10 and stroke 2 give 9.
                    float cx = this.radius;
                    if (this.strokePaint.getStrokeWidth() > 0.0F) {
                        cx -= this.strokePaint.getStrokeWidth() / 2.0F;
                    }

                    for (int page = 0; page < realCount; ++page) {
                        float drawLong = (float) page * spaceBetween;
                        if (this.orientation == 0) {
                            dX = xOffset + drawLong;
                            dY = yOffset;
                        } else {
                            dX = yOffset;
                            dY = xOffset + drawLong;
                        }

                        // A fully transparent page paint skips the fill draw entirely.
                        if (this.pagePaint.getAlpha() > 0) {
                            canvas.drawCircle(dX, dY, cx, this.pagePaint);
                        }

                        // cx differs from radius only when the stroke width is positive, so a
                        // zero-width stroke draws no ring.
                        if (cx != this.radius) {
                            canvas.drawCircle(dX, dY, this.radius, this.strokePaint);
                        }
                    }

                    // nextPosition is 0 when the current page is the last real one (realCount 4
                    // and currentPage 11 give 12 % 4 = 0), and the fill then does not slide, since
                    // the next circle would be the first.
                    float nextPosition = (float) ((currentPage + 1) % realCount);
                    // Example without snap: currentPage 9, realCount 4 and positionOffset 0.5 give
                    // (9 % 4 + 0.5) * 30 = 45 with spaceBetween 30.
                    float fillOffset = (this.snap ? (float) (this.selectedPage % realCount) : (float) (currentPage % realCount)) * spaceBetween;
                    if (!this.snap && nextPosition != 0.0F) {
                        fillOffset += this.positionOffset * spaceBetween;
                    }

                    if (this.orientation == 0) {
                        dX = xOffset + fillOffset;
                        dY = yOffset;
                    } else {
                        dX = yOffset;
                        dY = xOffset + fillOffset;
                    }

                    canvas.drawCircle(dX, dY, this.radius, this.fillPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (super.onTouchEvent(ev)) {
            return true;
        } else {
            if (this.viewPager == null) {
                return false;
            }
            // count and realCount come from the adapter as in onDraw; an adapter with no real
            // pages leaves the event unhandled.
            HeaderPagerAdapter adapter = (HeaderPagerAdapter) viewPager.getAdapter();
            int count = adapter.getCount();
            int realCount = adapter.getRealCount();
            if (this.viewPager != null && realCount != 0) {
                // Masking with 255 drops the pointer index: 0 down, 1 up, 2 move, 3 cancel, 5
                // pointer down, 6 pointer up.
                int action = ev.getAction() & 255;
                switch (action) {
                    case 0:
                        this.activePointerId = MotionEventCompat.getPointerId(ev, 0);
                        this.lastTouchX = ev.getX();
                        break;
                    case 1:
                    case 3:
                        // A release that never turned into a drag counts as a tap.
                        if (!this.isDragging) {
                            int pageX = getWidth();
                            final float halfPageWidth = (float) pageX / 2.0F;
                            final float leftClickBounds = (float) pageX / 6.0F;
                            // Tap zones are the outer thirds: with width 600, x below 300 - 100 =
                            // 200 steps back one page, unless the position modulo count is already
                            // 0.
                            if (currentPage % count > 0 && ev.getX() < halfPageWidth - leftClickBounds) {
                                // A cancel inside a tap zone is consumed without changing the
                                // page.
                                if (action != 3) {
                                    viewPager.setCurrentItem(currentPage % count - 1);
                                }
                                return true;
                            }

                            // Taps right of width/2 + width/6 (400 for width 600) go forward one
                            // page, up to the last page.
                            if (currentPage % count < count - 1 && ev.getX() > halfPageWidth + leftClickBounds) {
                                if (action != 3) {
                                    viewPager.setCurrentItem(currentPage % count + 1);
                                }
                                return true;
                            }
                        }

                        // Any fake drag is ended so the pager settles on a page, and the drag
                        // state is reset for the next gesture.
                        this.isDragging = false;
                        this.activePointerId = -1;
                        if (this.viewPager.isFakeDragging()) {
                            this.viewPager.endFakeDrag();
                        }
                        break;
                    case 2:
                        // Only the active pointer's X is read, so a second finger does not take
                        // over the drag.
                        float x = MotionEventCompat.getX(ev, MotionEventCompat.findPointerIndex(ev, this.activePointerId));
                        float deltaX = x - this.lastTouchX;
                        // lastTouchX stays at the down position until the slop is crossed, so the
                        // first fake drag carries the whole movement so far.
                        if (!this.isDragging && Math.abs(deltaX) > (float) this.touchSlop) {
                            this.isDragging = true;
                        }

                        if (this.isDragging) {
                            this.lastTouchX = x;
                            // beginFakeDrag returns false while the user is already dragging the
                            // pager, and the movement is then dropped.
                            if (this.viewPager.isFakeDragging() || this.viewPager.beginFakeDrag()) {
                                this.viewPager.fakeDragBy(deltaX);
                            }
                        }
                        break;
                    case 5:
                        // A newly pressed finger becomes the active pointer and the reference for
                        // later deltas.
                        int index = MotionEventCompat.getActionIndex(ev);
                        this.lastTouchX = MotionEventCompat.getX(ev, index);
                        this.activePointerId = MotionEventCompat.getPointerId(ev, index);
                        break;
                    case 6:
                        int pointerIndex = MotionEventCompat.getActionIndex(ev);
                        int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
                        // When the active finger lifts, tracking moves to the other of the first
                        // two pointers, and lastTouchX is re-read from it.
                        if (pointerId == this.activePointerId) {
                            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                            this.activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
                        }
                        this.lastTouchX = MotionEventCompat.getX(ev, MotionEventCompat.findPointerIndex(ev, this.activePointerId));
                }

                // With a bound pager and at least one real page, every event is consumed.
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Rebinding the same pager does nothing, and a pager without an adapter throws
     * IllegalStateException. This view replaces the pager's page-change listener, so other
     * listeners must be set through setOnPageChangeListener here to receive forwarded calls.
     */
    public void setViewPager(ViewPager view) {
        if (this.viewPager != view) {
            if (this.viewPager != null) {
                this.viewPager.setOnPageChangeListener(null);
            }

            if (view.getAdapter() == null) {
                throw new IllegalStateException("ViewPager does not have adapter instance.");
            }

            this.viewPager = view;
            this.viewPager.setOnPageChangeListener(this);
            this.invalidate();
        }
    }

    /**
     * Requires a bound pager; currentPage is set directly so the next draw shows the item at once.
     */
    public void setCurrentItem(int item) {
        if (this.viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        } else {
            this.viewPager.setCurrentItem(item);
            this.currentPage = item;
            this.invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.scrollState = state;
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageScrollStateChanged(state);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Each scroll callback moves the sliding fill and redraws, then forwards the values
        // unchanged to the external listener.
        this.currentPage = position;
        this.positionOffset = positionOffset;
        this.invalidate();
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageScrolled(this.currentPage, positionOffset, positionOffsetPixels);
        }

    }

    @Override
    public void onPageSelected(int position) {
        // Without snap, a selection made mid-scroll is ignored here because onPageScrolled already
        // moves the fill; with snap, or when idle, both pages are updated.
        if (this.snap || this.scrollState == 0) {
            this.currentPage = position;
            this.selectedPage = position;
            this.invalidate();
        }

        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageSelected(position);
        }

    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * In vertical orientation, the circle-count-based length goes to the height and the
     * single-circle thickness to the width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.orientation == 0) {
            this.setMeasuredDimension(this.measureWidth(widthMeasureSpec), this.measureHeight(heightMeasureSpec));
        } else {
            this.setMeasuredDimension(this.measureHeight(widthMeasureSpec), this.measureWidth(heightMeasureSpec));
        }
    }

    private int measureWidth(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // 1073741824 is MeasureSpec.EXACTLY and -2147483648 is AT_MOST; an exact spec, or no bound
        // pager, takes specSize as given.
        if (specMode != 1073741824 && this.viewPager != null) {
            int count = ((HeaderPagerAdapter) viewPager.getAdapter()).getRealCount();
            float extra = this.getPaddingLeft() + this.getPaddingRight() + count * 2 * this.radius;
            // Four circles of radius 10 with no padding need 80 + 3 * 10 + 1 = 111 pixels, capped
            // by specSize under AT_MOST.
            result = (int) (extra + (float) (count - 1) * this.radius + 1.0F);
            if (specMode == -2147483648) {
                result = Math.min(result, specSize);
            }
        } else {
            result = specSize;
        }

        return result;
    }

    private int measureHeight(int measureSpec) {
        int result;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == 1073741824) {
            result = specSize;
        } else {
            // One circle thick plus padding and a pixel of rounding slack: radius 10 and no
            // padding give 21.
            result = (int) (2.0F * this.radius + (float) this.getPaddingTop() + (float) this.getPaddingBottom() + 1.0F);
            if (specMode == -2147483648) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    /**
     * Expects the SavedState built by onSaveInstanceState; the saved page also becomes
     * selectedPage so a snapped fill comes back in place.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        CirclePageIndicator.SavedState savedState = (CirclePageIndicator.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.currentPage = savedState.currentPage;
        this.selectedPage = savedState.currentPage;
        this.requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only currentPage is saved; colours, radius and the bound pager are not.
        Parcelable superState = super.onSaveInstanceState();
        CirclePageIndicator.SavedState savedState = new SavedState(superState);
        savedState.currentPage = this.currentPage;
        return savedState;
    }

    static class SavedState extends BaseSavedState {

        int currentPage;
        /**
         * Parcelable requires this static CREATOR to rebuild the state from a Parcel.
         */
        public static final Creator<CirclePageIndicator.SavedState> CREATOR = new CirclePageIndicator.SavedState.SavedStateCreator();

        /**
         * Reads fields in the same order writeToParcel writes them: superclass state first, then
         * currentPage.
         */
        SavedState(Parcel in) {
            super(in);
            this.currentPage = in.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.currentPage);
        }

        private static class SavedStateCreator implements Creator<CirclePageIndicator.SavedState> {

            public CirclePageIndicator.SavedState createFromParcel(Parcel in) {
                return new CirclePageIndicator.SavedState(in);
            }

            public CirclePageIndicator.SavedState[] newArray(int size) {
                return new CirclePageIndicator.SavedState[size];
            }
        }
    }
}
