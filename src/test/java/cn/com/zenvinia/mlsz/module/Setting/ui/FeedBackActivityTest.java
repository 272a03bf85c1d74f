package cn.com.zenvinia.mlsz.module.Setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.zenvinia.mlsz.start.Phone;

/** Feedback: the empty and over-long notices, the submit, the 12319 call prompt. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    private static String repeat(char c, int n) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < n; i++) {
            out.append(c);
        }
        return out.toString();
    }

    @Test
    public void emptyAndOverLongAreToldAndAFeedbackIsKept() throws Exception {
        JSONArray kept = Phone.backend().data().getJSONArray("feedback");
        int before = kept.size();
        FeedBackActivity feedback = (FeedBackActivity) Phone.launch(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
        EditText edit = (EditText) Phone.find(feedback, "et_feddback");
        TextView notice = (TextView) Phone.find(feedback, "tv_feedback_notice");

        edit.setText("   ");
        Phone.click(feedback, "id_global_title_bar_right_textview_layout");
        assertTrue(Phone.lastToast().contains(feedback.getString(cn.com.zenvinia.mlsz.R.string.feedback_empty_notice)));
        assertEquals(before, kept.size());

        edit.setText(repeat('绿', 499));
        assertEquals(View.GONE, notice.getVisibility());
        edit.setText(repeat('绿', 500));
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(feedback.getString(cn.com.zenvinia.mlsz.R.string.feedback_content_overlength), notice.getText().toString());

        edit.setText("公园东门的路灯坏了");
        assertEquals(View.GONE, notice.getVisibility());
        Phone.click(feedback, "id_global_title_bar_right_textview_layout");
        assertEquals(before + 1, kept.size());
        assertEquals("公园东门的路灯坏了", kept.getJSONObject(before).getString("content"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void theNumberAsksBeforeCalling() throws Exception {
        Phone.backend();
        FeedBackActivity feedback = (FeedBackActivity) Phone.launch(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
        TextView line = (TextView) Phone.find(feedback, "tv_feedback");
        Spanned text = (Spanned) line.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals("12319", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        spans[0].onClick(line);
        assertTrue(Phone.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("咨询电话：12319"));
        Phone.find(feedback, "et_feddback"); // the screen stays
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(feedback.getResources()
                .getIdentifier("dialog_confirm", "id", feedback.getPackageName())).performClick();
        Intent call = shadowOf(feedback).getNextStartedActivity();
        assertEquals("android.intent.action.CALL", call.getAction());
        assertEquals("tel:12319", call.getDataString());
    }
}
