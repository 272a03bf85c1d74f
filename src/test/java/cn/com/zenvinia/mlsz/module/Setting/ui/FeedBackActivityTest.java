/*
 * Exercises the feedback screen with native graphics, so text layout has real sizes and positions.
 * The first test checks that blank input only toasts and stores nothing. It checks that the
 * over-length notice appears at 500 characters but not at 499. It also checks that valid text is
 * appended to the backend's feedback list and closes the screen. The second test finds the one
 * clickable number in the help line, taps its middle with real touch events, confirms the dialog
 * and checks the call intent.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.com.zenvinia.mlsz.module.Mine.ui.Member;
import cn.com.zenvinia.mlsz.start.Phone;

/** Feedback: the empty and over-long notices, the submit, the 12319 call prompt. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so a tap on the number lands on it
public class FeedBackActivityTest {

    /**
     * Builds a string of n copies of c; n of zero or less gives an empty string.
     */
    private static String repeat(char c, int n) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < n; i++) {
            out.append(c);
        }
        return out.toString();
    }

    /** Taps the character at this offset of the text as a finger does, through its window. */
    private static void tapText(TextView view, int offset) {
        // The view must be laid out, as getLayout returns null before that.
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(offset);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // x is the character's left edge in window coordinates: the view's position in the window,
        // plus its left padding, plus the offset's horizontal position in the layout.
        float x = at[0] + view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        // y is the vertical middle of the character's line, so the tap lands inside the line and
        // not on its border with the next.
        float y = at[1] + view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at one point 50 ms apart, sent from the root view so the events pass down
        // the view tree as a real touch does.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void emptyAndOverLongAreToldAndAFeedbackIsKept() throws Exception {
        JSONArray kept = Phone.backend().data().getJSONArray("feedback");
        int before = kept.size();
        FeedBackActivity feedback = (FeedBackActivity) Phone.launch(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
        EditText edit = (EditText) Phone.find(feedback, "et_feddback");
        TextView notice = (TextView) Phone.find(feedback, "tv_feedback_notice");

        // Spaces only count as empty: the empty notice is toasted and nothing is stored.
        edit.setText("   ");
        Phone.click(feedback, "id_global_title_bar_right_textview_layout");
        assertTrue(Phone.lastToast().contains(feedback.getString(cn.com.zenvinia.mlsz.R.string.feedback_empty_notice)));
        assertEquals(before, kept.size());

        // 499 characters stays under the limit and 500 shows the notice, so the limit is reached
        // at 500.
        edit.setText(repeat('绿', 499));
        assertEquals(View.GONE, notice.getVisibility());
        edit.setText(repeat('绿', 500));
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(feedback.getString(cn.com.zenvinia.mlsz.R.string.feedback_content_overlength), notice.getText().toString());

        // Getting back under the limit hides the notice again.
        edit.setText("公园东门的路灯坏了");
        assertEquals(View.GONE, notice.getVisibility());
        Phone.click(feedback, "id_global_title_bar_right_textview_layout");
        assertEquals(before + 1, kept.size());
        // The new entry sits at the old size's index, so feedback is appended at the end, unlike
        // orders.
        assertEquals("公园东门的路灯坏了", kept.getJSONObject(before).getString("content"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void theNumberAsksBeforeCalling() throws Exception {
        Phone.backend();
        FeedBackActivity feedback = (FeedBackActivity) Phone.launch(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
        Phone.settle();
        TextView line = (TextView) Phone.find(feedback, "tv_feedback");
        Spanned text = (Spanned) line.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly one clickable span, and it covers the number alone.
        assertEquals(1, spans.length);
        assertEquals("12319", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // The middle offset of the span lands inside the number: a span from 10 to 15 gives offset
        // 12.
        tapText(line, (text.getSpanStart(spans[0]) + text.getSpanEnd(spans[0])) / 2);
        assertTrue(Phone.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("咨询电话：12319"));
        Phone.find(feedback, "et_feddback"); // the screen stays
        Phone.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(feedback.getResources()
                .getIdentifier("dialog_confirm", "id", feedback.getPackageName())), "dialog_confirm");
        // The call intent is started only after the dialog is confirmed, as ACTION_CALL with a
        // tel: URI of the number.
        Intent call = shadowOf(feedback).getNextStartedActivity();
        assertEquals("android.intent.action.CALL", call.getAction());
        assertEquals("tel:12319", call.getDataString());
    }
}
