/*
 * Drives the question tab of MainActivity under Robolectric. Each test types, speaks or picks a
 * question, then checks the items the chat adapter gains. openTab sets the map web URL to the
 * backend base URL before launch, so route links built later start with that base. ask always
 * switches the bar to text input before sending. A question is followed by its reply, so the reply
 * is the last item and the question sits just before it. Common questions go through
 * CommonQuestionActivity, and its result is handed back to the main activity by hand.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.iflytek.cloud.RecognizerResult;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.mlsz.module.Answer.model.ChatMessageBean;
import cn.com.zenvinia.mlsz.module.Disclose.ui.DiscloseListsTest;
import cn.com.zenvinia.mlsz.module.Discovery.ui.WxMessageTest;
import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;
import cn.com.zenvinia.mlsz.start.Phone;

/** The Q&A robot: each reply type, voice input, and the common questions. */
@RunWith(RobolectricTestRunner.class)
public class AnswerFragmentTest {

    /**
     * Holds whatever Phone.click returns for the tab tap, so it is reassigned after the launch.
     */
    private Activity main;

    private void openTab() throws Exception {
        // Must be set before MainActivity starts, because the bus-route check expects this prefix
        // on the started URL.
        ServerConfig.mapWebUrl = Phone.backend().baseUrl();
        main = Phone.follow(Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
        main = Phone.click(main, "tv_tab_question");
    }

    private List<ChatMessageBean> chat() {
        // The list's adapter is unwrapped with DiscloseListsTest.unwrap before the cast, and its
        // items field is read directly. So the checks see every message, whether or not its row is
        // laid out.
        return ((ChatMessageAdapter) DiscloseListsTest.unwrap(chatRows().getAdapter())).items;
    }

    private ChatMessageBean last() {
        // On an empty chat, get(-1) throws; every caller sends a question first.
        return chat().get(chat().size() - 1);
    }

    /** Switches the bar to the text input (the keyboard button), where Send is. */
    private void showInput() throws Exception {
        // Presses the keyboard button only while Send is hidden, so repeated calls leave the text
        // bar as it is.
        if (!Phone.find(main, "tv_send_btn").isShown()) {
            Phone.click(main, "show_keyboard");
        }
    }

    private void ask(String question) throws Exception {
        showInput();
        ((EditText) Phone.find(main, "edt_input")).setText(question);
        Phone.click(main, "tv_send_btn");
    }

    /** Taps the row of the list that shows this text, scrolling the list to it first. */
    static void tapRowWith(ListView rows, String text) throws InterruptedException {
        // Each row is built with getView(i, null, rows) instead of being read from on-screen
        // children, so rows outside the visible area are searched too. The first match is tapped,
        // and no match fails with "no row" plus the text.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (Phone.texts(rows.getAdapter().getView(i, null, rows)).contains(text)) {
                WxMessageTest.tapRow(rows, i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private ListView chatRows() {
        return (ListView) ((HPullToRefreshListView) Phone.find(main, "chatting_history_lv")).getRefreshableView();
    }

    @Test
    public void repliesAsTextCardPlacesAndBusRoute() throws Exception {
        openTab();
        // The typed question lands at index before, the first new item, and is checked there.
        int before = chat().size();
        ask("公园几点开门");
        assertEquals("公园几点开门", chat().get(before).getContent());
        // Text reply: direction 0, with the answer in content.
        assertEquals(0, last().getDirection());
        assertEquals("市属公园开放时间为6:00-22:00，详见公告。", last().getContent());

        ask("最近有什么花展");
        // Card reply: direction 7, with its text in the rich-text title and description fields.
        assertEquals(7, last().getDirection());
        assertEquals("深圳湾冬季花展", last().getRichText_title());
        assertEquals("12月24日至31日在深圳湾公园举行。", last().getRichText_description());

        // Nearby places: the map web-service stand-in searches 1000 m around the stand-in location.
        ask("附近有厕所吗");
        // Places reply: the last item has direction 3 and carries the place name, and the item
        // before it has direction 4.
        assertEquals(3, last().getDirection());
        assertEquals("市民中心公厕", last().getName());
        assertEquals(4, chat().get(chat().size() - 2).getDirection());

        // Bus route: tapping the card geocodes the place and opens the route page.
        ask("怎么去莲花山公园");
        ChatMessageBean route = last();
        assertEquals(6, route.getDirection());
        assertEquals("莲花山公园", route.getBusline_content());
        // The route item's list index comes from indexOf on the adapter items. The activity it
        // starts is then read from the main activity's shadow.
        WxMessageTest.tapRow(chatRows(), chat().indexOf(route));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(cn.com.zenvinia.mlsz.module.web.ui.WebActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("key_web_url");
        assertTrue(url, url.startsWith(Phone.backend().baseUrl() + "uri/v1/routeplan?type=bus"));
        assertTrue(url, url.contains("&to=莲花山公园&tocoord=22.5560,114.0610"));
    }

    @Test
    public void voiceInputIsAsked() throws Exception {
        openTab();
        AudioRecordButton talk = (AudioRecordButton) Phone.find(main, "icon_talk");
        // Holds the talk button down for 1000 ms before the recognizer listener is fed results
        // directly.
        Phone.press(talk, "icon_talk", 1000);
        // What the speech stand-in's listener would hear: "开放时间", in two pieces, the last after
        // the finger is lifted.
        talk.voiceToWord.recognizerListener.onResult(new RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":\"开放\"}]}]}"), false);
        talk.voiceToWord.recognizerListener.onResult(new RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":\"时间\"}]}]}"), true);
        // The two pieces are joined in order into one question; settle lets the reply arrive
        // before the checks.
        Phone.settle();
        assertEquals("开放时间", chat().get(chat().size() - 2).getContent());
        assertEquals("市属公园开放时间为6:00-22:00，详见公告。", last().getContent());
    }

    @Test
    public void aCommonQuestionPickedIsAsked() throws Exception {
        openTab();
        // With nothing typed, Send opens the common questions at the first topic.
        showInput();
        // Tapped instead of ask, since the input is empty and Send then starts
        // CommonQuestionActivity.
        Phone.tap(Phone.find(main, "tv_send_btn"), "tv_send_btn");
        Phone.settle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonQuestionActivity.class.getName(), open.getComponent().getClassName());
        // The started intent is only recorded, so the test launches it itself.
        CommonQuestionActivity common = (CommonQuestionActivity) Phone.launch(open);
        Phone.settle();
        assertTrue(Phone.texts(common.getWindow().getDecorView()).contains("政策咨询"));
        pick(common, 0, "怎么发布爆料？");
        // Copies the finished activity's result code and intent into the main activity, as the
        // system would deliver them.
        shadowOf(main).receiveResult(open, shadowOf(common).getResultCode(), shadowOf(common).getResultIntent());
        Phone.settle();
        assertEquals("怎么发布爆料？", chat().get(chat().size() - 2).getContent());
        assertEquals("您可以在“爆料”页点击加号发布爆料，我们会尽快处理。", last().getContent());

        // An intro hint opens the common questions at its own topic.
        tapRowWith(chatRows(), "便民服务");
        open = shadowOf(main).getNextStartedActivity();
        // The hint's own text travels as the content extra, which picks the topic.
        assertEquals("便民服务", open.getStringExtra("content"));
        common = (CommonQuestionActivity) Phone.launch(open);
        Phone.settle();
        // This topic opens on tab 1, which pick asserts before tapping.
        pick(common, 1, "公园几点开放？");
        shadowOf(main).receiveResult(open, shadowOf(common).getResultCode(), shadowOf(common).getResultIntent());
        Phone.settle();
        assertEquals("市属公园开放时间为6:00-22:00，详见公告。", last().getContent());
    }

    private static void pick(CommonQuestionActivity common, int tab, String question) throws InterruptedException {
        // pick never changes the page, so the pager must already show the expected tab.
        assertEquals(tab, common.viewPager.getCurrentItem());
        ListView rows = (ListView) common.fragments.get(tab).listView.getRefreshableView();
        // Confirms the unwrapped adapter is a CommonQuestionAdapter, so the tapped rows are
        // questions.
        assertEquals(CommonQuestionAdapter.class, DiscloseListsTest.unwrap(rows.getAdapter()).getClass());
        tapRowWith(rows, question);
        // A picked question finishes the activity with RESULT_OK; the caller then forwards that
        // result to main.
        assertTrue(common.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(common).getResultCode());
    }
}
