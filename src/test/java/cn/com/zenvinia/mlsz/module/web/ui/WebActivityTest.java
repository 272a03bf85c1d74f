package cn.com.zenvinia.mlsz.module.web.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.handmark.pulltorefresh.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.start.Phone;

/** The web screen: its URL under its title, pull to refresh, no URL closes it. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Sends one touch at x 50 and the given height straight to the pull-to-refresh view, with the
     * down time and the event time both now, then recycles the event once it is dispatched.
     */
    private static void touch(PullToRefreshBase<?> view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 50f, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void loadsItsUrlUnderItsTitleAndAPullReloadsIt() throws Exception {
        Phone.backend();
        String url = ServerConfig.apiBaseUrl + "system/agreement";
        WebActivity web = (WebActivity) Phone.launch(WebActivity.newIntent(RuntimeEnvironment.getApplication(), url, "协议"));
        Phone.settle();
        assertEquals("协议", ((TextView) Phone.find(web, "id_global_title_bar_title_textview")).getText().toString());
        PullToRefreshBase<?> refresh = (PullToRefreshBase<?>) Phone.find(web, "id_activity_web_view");
        WebView page = (WebView) refresh.getRefreshableView();
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The spinner stays on while the page loads and goes off only at progress 100.
        assertTrue(refresh.isRefreshing());
        // The page has loaded: the web view reports full progress.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        Phone.settle();
        assertFalse(refresh.isRefreshing());

        // The user follows a link, then pulls down: the first page comes again.
        page.loadUrl(ServerConfig.apiBaseUrl + "static/lws.html");
        // A drag from 10 to 700: moves at 40, 100 and on in steps of 60 up to 700, twelve in all,
        // then the finger lifts. The view must reload the URL it was opened with, not the followed
        // link.
        touch(refresh, MotionEvent.ACTION_DOWN, 10f);
        for (float y = 40f; y <= 700f; y += 60f) {
            touch(refresh, MotionEvent.ACTION_MOVE, y);
        }
        touch(refresh, MotionEvent.ACTION_UP, 700f);
        Phone.settle();
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void noUrlClosesTheScreen() throws Exception {
        Phone.backend();
        WebActivity web = (WebActivity) Phone.launch(WebActivity.newIntent(RuntimeEnvironment.getApplication(), "", "空"));
        // The screen finishes during setup, with nothing to load.
        assertTrue(web.isFinishing());
    }
}
