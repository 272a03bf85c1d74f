/*
 * Shows one park's details: its name, introduction, ticket rules, purchase notice, discount note
 * and a banner carousel. It loads them with a detail request (task id 906) for the id in its
 * launch intent. The title bar's transparency is set up from the banner height, and a scroll
 * listener and a delayed layout adjuster both receive this activity. Each text section is filled
 * only when its value is non-empty. A failed or empty answer shows a message and closes the
 * screen.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppImmersiveActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshScrollView;
import cn.com.zenvinia.library.widgets.TextView.HtmlTextView;
import cn.com.zenvinia.library.widgets.looppager.LooperPagerBar;
import cn.com.zenvinia.library.widgets.titlebar.CustomTitleBar;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.OnlineTicket.api.TicketApi;
import cn.com.zenvinia.mlsz.module.OnlineTicket.request.ParkDetailRequest;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$ParkDetailAns;

import java.lang.ref.WeakReference;

public class ParksDetailsActivity extends AppImmersiveActivity {

    static final String TAG = ParksDetailsActivity.class.getSimpleName();

    private HPullToRefreshScrollView scrollView;

    View scrollLayout;

    String parkId;

    CustomTitleBar titleBar;

    View ghostView;

    LooperPagerBar bannerPager;

    private TextView nameText, breakNoticeText;

    private HtmlTextView introText, ruleText, noticeText;

    private View nameLayout, ruleLayout, noticeLayout, breakNoticeLayout;

    private final TicketApi manager = TicketApi.getInstance();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parks_detail);
        // Key set by OnlineTicketActivity when a park row is tapped.
        parkId = getIntent().getStringExtra("PARK_ID");
        if (TextUtils.isEmpty(parkId)) {
            showNotifyMessage("公园查询失败！");
            finish();
            // Returns before any view is looked up, so every view field stays null on this path.
            return;
        }
        setBackButtonShow(new ParksDetailsFinishListener(this));
        final TextView title = (TextView) setTitle("公园详情");
        titleBar = (CustomTitleBar) findViewById(R.id.id_immersive_title_bar);
        titleBar.setBackgroundView(findViewById(R.id.id_common_back));
        titleBar.setTitleTextView(title);
        titleBar.setBackBackgroundView(findViewById(R.id.id_immersive_activity_back_bg));
        titleBar.setShadowTextView(title);

        titleBar.setTextShadowColor(getResources().getColor(R.color.black));
        scrollView = (HPullToRefreshScrollView) findViewById(R.id.id_activity_parks_detail_scroll_view);

        scrollView.getRefreshableView().setScrollViewListener(new ParksDetailsScrollListener(this));
        ghostView = findViewById(R.id.id_activity_parks_detail_ghost_view);
        scrollLayout = findViewById(R.id.id_activity_parks_detail_scroll_layout);
        nameText = (TextView) findViewById(R.id.id_activity_parks_detail_name_tv);
        introText = (HtmlTextView) findViewById(R.id.id_activity_parks_detail_introduce_text);
        ruleText = (HtmlTextView) findViewById(R.id.id_activity_parks_detail_rule_text);
        noticeText = (HtmlTextView) findViewById(R.id.id_activity_parks_detail_notice_text);
        nameLayout = findViewById(R.id.id_activity_parks_detail_name_layout);
        ruleLayout = findViewById(R.id.id_activity_parks_detail_rule_layout);
        noticeLayout = findViewById(R.id.id_activity_parks_detail_notice_layout);
        bannerPager = (LooperPagerBar) findViewById(R.id.id_activity_parks_detail_looper_page);
        breakNoticeText = (TextView) findViewById(R.id.id_activity_parks_detail_break_notice);
        breakNoticeLayout = findViewById(R.id.id_activity_parks_detail_break_notice_layout);
        findViewById(R.id.id_activity_parks_detail_buy_layout).setOnClickListener(new ParksDetailsBuyClickListener(
            this));
        // Measuring with 0, 0 (unspecified) gives the title bar a height before layout has run.
        titleBar.measure(0, 0);
        // For example, a 200 px banner and a 56 px title bar give 144.
        int distance = (int) getResources().getDimension(R.dimen.banner_bar_height) - titleBar.getMeasuredHeight();
        titleBar.setTransparentEnabled(distance);
        // Applies the transparency for scroll position 0 before any scroll event arrives.
        titleBar.updateTransparency(0);
        showWaitDialog("数据加载中...");
        final ParkDetailRequest request = new ParkDetailRequest(parkId);
        // Must match case 906 in onBusinessResultAtMainThread.
        request.dbTaskId = 906;
        request.callback = new WeakReference<>(this);
        request.url = ServerConfig.apiBaseUrl + "ComTkParks/parkDetail";
        manager.sendPostRequest(request);
    }

    @Override protected void onResume() {
        super.onResume();
        // The null check covers the early finish in onCreate, where bannerPager is never assigned.
        if (bannerPager != null) {
            bannerPager.onResume();
        }
    }

    @Override protected void onPause() {
        // Pauses the banner before the superclass pause, which is the reverse of the order used in
        // onResume.
        if (bannerPager != null) {
            bannerPager.onPause();
        }
        super.onPause();
    }

    @Override protected void onBusinessResultAtMainThread(ResponseResult response) {
        super.onBusinessResultAtMainThread(response);
        if (response == null) {
            return;
        }
        switch (response.code) {
            case 906:
                hideWaitDialog();
                // Only a valid response with a retryCount of zero and a non-null answer reaches
                // the break below. Every other case falls through to the error message and closes
                // the screen.
                if (response.isValid() && response.retryCount == 0) {
                    final CloudOnlineTicket$ParkDetailAns result = (CloudOnlineTicket$ParkDetailAns) response.tag;
                    if (result != null) {
                        final String name = result.getPark_name();
                        if (!TextUtils.isEmpty(name)) {
                            nameLayout.setVisibility(View.VISIBLE);
                            nameText.setText(name);
                        }
                        final String introduction = result.getDescription();
                        if (!TextUtils.isEmpty(introduction)) {
                            nameLayout.setVisibility(View.VISIBLE);
                            introText.setHtmlText(introduction);
                        }
                        final String ruleNotice = result.getTicket_policy();
                        // As with every field here, an empty value leaves the matching layout's
                        // visibility unchanged.
                        if (!TextUtils.isEmpty(ruleNotice)) {
                            ruleLayout.setVisibility(View.VISIBLE);
                            ruleText.setHtmlText(ruleNotice);
                        }
                        final String purchaseNotice = result.getAttention();
                        if (!TextUtils.isEmpty(purchaseNotice)) {
                            noticeLayout.setVisibility(View.VISIBLE);
                            noticeText.setHtmlText(purchaseNotice);
                        }
                        final String breakNotice = result.getDiscount_note();
                        if (!TextUtils.isEmpty(breakNotice)) {
                            breakNoticeLayout.setVisibility(View.VISIBLE);
                            breakNoticeText.setText(breakNotice);
                        }
                        // The banner list is passed as is, with no null or empty check.
                        bannerPager.setDatas(result.getPark_banner_list());
                        // Runs ParksDetailsLayoutAdjuster on this activity after 200 ms.
                        NetworkUtils.postDelayed(new ParksDetailsLayoutAdjuster(this), 200L);
                        break;
                    }
                }
                // Uses the server's message, with fixed text when there is none.
                String message = response.message;
                if (TextUtils.isEmpty(message)) {
                    message = "获取数据失败，请检查网络！";
                }
                showNotifyMessage(message);
                finish();
                break;
            default:
                break;
        }
    }
}
