/*
 * Inflates a bubble layout once and renders whatever it currently holds into a transparent
 * ARGB_8888 bitmap. The constructor takes the layout's first child as a RotationLayout and finds
 * the amu_text TextView inside it. renderText sets that view's text and then calls render, which
 * measures the container with no size limit, lays it out and draws it. setContent swaps the
 * RotationLayout's child and looks up the text view again; if the new content has no amu_text
 * TextView, later renderText and setTextStyle calls leave text alone.
 */
package cn.com.zenvinia.library.clustering.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

/**
 * Generates Bitmap Icons based on TextView content.
 */
public final class BubbleGenerator {
    public final Context context;

    private TextView textView;
    public ViewGroup container;
    private View content;
    private RotationLayout rotationLayout;

    /**
     * Quarter-turn code as render reads it: 1 and 3 swap the bitmap's sides, 2 turns the drawing
     * 180 degrees about its centre, and 0 draws it unturned.
     */
    private int rotation;
    private float anchorX = 0.5f;
    private float anchorY = 1.0f;

    /**
     * Creates a new Bubble Generator for the Context.
     */
    public BubbleGenerator(Context context) {
        this.context=context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent, so render sizes it itself through measure and
        // layout.
        container = (ViewGroup) inflater.inflate(R.layout.amu_text_bubble, null);
        // The layout's first child must be a RotationLayout, or this cast throws
        // ClassCastException.
        rotationLayout = (RotationLayout) container.getChildAt(0);
        textView = (TextView) rotationLayout.findViewById(R.id.amu_text);
        content = textView;
        // Applies the default dark appearance while textView is still the amu_text view from the
        // layout.
        setTextStyle(context, R.style.amu_Bubble_TextAppearance_Dark);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Constructs a Bubble Icon for the given text.
     */
    public final Bitmap renderText(CharSequence text) {
        // textView is null once setContent has installed content without an amu_text TextView; the
        // text is then dropped and the current content is drawn as it is.
        if (textView != null) {
            textView.setText(text);
        }
        return render();
    }

    /**
     * Constructs a Bubble Icon for the current content.
     */
    public final Bitmap render() {
        // measure the view without size constraints
        final int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED lets the container take its natural size, so text is measured at its full
        // unwrapped width.
        container.measure(makeMeasureSpec, makeMeasureSpec);

        final int measuredWidth = container.getMeasuredWidth();
        final int measuredHeight = container.getMeasuredHeight();
        // Children need bounds before draw; without this layout call they would draw with zero
        // size.
        container.layout(0, 0, measuredWidth, measuredHeight);

        int width = measuredWidth;
        int height = measuredHeight;
        // For example, content measured at 120x40 with rotation 1 gets a 40x120 bitmap.
        if (rotation == 1 || rotation == 3) {
            // Width and height need to be swapped for 90 and 270 rotations.
            width = measuredHeight;
            height = measuredWidth;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);

        if (rotation != 0) {
            if (rotation == 1) {
                // Content point (x, y) lands at (width - y, x), so 120x40 content exactly fills
                // the 40x120 bitmap.
                canvas.translate(width, 0);
                canvas.rotate(90);
            } else if (rotation == 2) {
                canvas.rotate(180, width / 2, height / 2);
            } else {
                // Content point (x, y) lands at (y, height - x), which fills the swapped bitmap
                // from the bottom-left corner.
                canvas.translate(0, height);
                canvas.rotate(270);
            }
        }
        container.draw(canvas);
        return bitmap;
    }

    /**
     * Set the view for the contents of the bubble.
     */
    public final void setContent(View contentView) {
        // This also removes the original TextView; from here on, content tracks the new view.
        rotationLayout.removeAllViews();
        rotationLayout.addView(contentView);
        content = contentView;

        final View textView = rotationLayout.findViewById(R.id.amu_text);
        // Leaves textView null when amu_text is missing or is not a TextView.
        this.textView = (textView instanceof TextView) ? ((TextView) textView) : null;
    }

    /**
     * 设置风格
     */
    public final void setTextStyle(Context context, int style) {
        if (textView != null) {
            textView.setTextAppearance(context, style);
        }
    }
}
