/*
 * Draws text cut to the configured maximum line count, with "..." at the end. A text change or a
 * setMaxLines call marks the view as needing an update. The next onDraw measures the full original
 * text with a StaticLayout that matches this view's paint, width and line spacing, trims it, and
 * writes the result back through setText. While it does so, a flag stops onTextChanged from
 * treating the shortened copy as new original text.
 */
package cn.com.zenvinia.library.widgets.TextView;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EllipsizingTextView extends TextView {

    private final List<Object> listeners = new ArrayList<>();

    /**
     * Full text as last set by a caller; the displayed text may be a shortened copy of it.
     */
    private String originalText;
    // No initializers: the super constructor may call setMaxLines before field initializers run.
    private int maxLines;
    private boolean maxLinesSet;
    /**
     * Kept so buildLayout measures lines with the same spacing the view itself uses.
     */
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private boolean needsUpdate;
    private boolean settingText;
    private boolean ellipsized;

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        this.maxLinesSet = true;
        needsUpdate = true;
    }

    @Override
    public int getMaxLines() {
        // -1 means no limit was set, and onDraw then skips truncation.
        return maxLinesSet ? maxLines : -1;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        // XXX: Ellipsize is always END
    }

    @Override
    protected void onTextChanged(CharSequence text, int start,
                                 int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!settingText) {
            originalText = text.toString();
            needsUpdate = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needsUpdate) {
            // Platform ellipsizing is turned off, so only the manual trimming below shortens the
            // text.
            super.setEllipsize(null);
            int maxLines = getMaxLines();
            String workingText = originalText;
            boolean ellipsized = false;
            if (maxLines != -1) {
                Layout layout = this.buildLayout(workingText);
                if (layout.getLineCount() > maxLines) {
                    workingText = workingText.substring(0, layout.getLineEnd(maxLines - 1) - 3).trim();
                    // Drops trailing words until the text plus dots fits; if no space is left to
                    // cut at, the loop stops and the current candidate is used as is.
                    while (this.buildLayout(workingText + "...").getLineCount() > maxLines) {
                        int lastSpace = workingText.lastIndexOf(' ');
                        if (lastSpace == -1) {
                            break;
                        }
                        workingText = workingText.substring(0, lastSpace);
                    }
                    workingText = workingText + "...";
                    ellipsized = true;
                }
            }
            // Comparing first skips setText, and the relayout it causes, when the text is
            // unchanged.
            if (!workingText.equals(this.getText())) {
                // settingText makes onTextChanged ignore this write, so originalText keeps the
                // full text.
                this.settingText = true;
                try {
                    this.setText(workingText);
                } finally {
                    this.settingText = false;
                }
            }
            needsUpdate = false;
            if (ellipsized != this.ellipsized) {
                this.ellipsized = ellipsized;
                for (Object listener : this.listeners) {
                }
            }
        }
        super.onDraw(canvas);
    }

    private Layout buildLayout(String workingText) {
        // Measures with the view's content width and the cached spacing, with includepad set to
        // false.
        return new StaticLayout(workingText, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
    }
}
