/*
 * Runs a chat screen: a typed, spoken or picked question is shown as an outgoing bubble and posted
 * to the answer service, and the reply is rendered by its type as text, a rich card, nearby places
 * or a bus line. Replies reach onBusinessResultMainThread by task number: 601 for answers, 604 for
 * a nearby search an answer can start, and 605 for geocoding a bus destination the user tapped.
 * The fields lastKeyword, destination, latitude and longitude carry state from each follow-up
 * request to the handler of its reply. Location updates and EventBus registration start in
 * onCreateView and end in onDestroyView.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.GeoUtils;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.LinearLayout.KeyBoardStateListener;
import cn.com.zenvinia.library.widgets.LinearLayout.ResizeLinearLayout;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.event.BooleanHolder;
import cn.com.zenvinia.mlsz.event.EmptyHolder;
import cn.com.zenvinia.mlsz.event.UserDataHolder;
import cn.com.zenvinia.mlsz.module.Answer.model.ChatMessageBean;
import cn.com.zenvinia.mlsz.module.Answer.service.AnswerService;
import cn.com.zenvinia.mlsz.module.Answer.service.request.AskQuestionRequest;
import cn.com.zenvinia.mlsz.module.Answer.service.request.IdleRequest;
import cn.com.zenvinia.mlsz.module.Answer.service.request.StubRequest;
import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;
import cn.com.zenvinia.mlsz.module.web.ui.WebActivity;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$LatLingBean;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$MapItemDataBean;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$MapLatItemBean;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$YoyoAnswerData;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$YoyoQuesAns;
import cn.com.zenvinia.mlsz.userData.LocationHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AnswerFragment extends BaseFragment implements View.OnClickListener, KeyBoardStateListener, ItemActionListener {

    /**
     * Host activity captured in onCreate; the helper listeners in this package read it, and the
     * keyboard toggles cast it to MainActivity.
     */
    Activity activity;
    private HPullToRefreshListView historyList;
    private ChatMessageAdapter adapter;
    /**
     * Package-visible so InputWatcher can read the text and relabel the send button.
     */
    EditText inputEdit;
    TextView sendButton;
    private AnswerService service = AnswerService.getInstance();
    private RelativeLayout defaultLayout;
    private RelativeLayout inputLayout;
    private AudioRecordButton audioButton;
    /**
     * Shared location source; started in onCreateView, stopped once a nearby search fixes a
     * position, and stopped again in onDestroyView.
     */
    private final LocationHelper userData = LocationHelper.getInstance();
    /**
     * Keyword of the last nearby search, saved when the search is sent and shown in the heading
     * when its 604 reply arrives.
     */
    private String lastKeyword = "";
    /**
     * Bus destination name, set in onItemAction before the 605 geocode request and used as the
     * route's "to" value when that reply arrives.
     */
    private String destination = "";
    /**
     * Position snapshot taken when a search or route is built; showNearbyResults measures
     * distances from it, so results are relative to where the search was made.
     */
    private double latitude, longitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Registered per view and unregistered in onDestroyView; the onEventMainThread handlers
        // use adapter and audioButton, which exist only after this method runs.
        EventBus.getDefault().register(this);
        userData.requestUpdates();
        View root = inflater.inflate(R.layout.fragment_questions, viewGroup, false);
        ResizeLinearLayout resizeLayout = (ResizeLinearLayout) root.findViewById(R.id.ll_resize);
        resizeLayout.setKeyBoardStateListener(this);
        ImageView showKeyboard = (ImageView) root.findViewById(R.id.show_keyboard);
        showKeyboard.setOnClickListener(this);
        ImageView hideKeyboard = (ImageView) root.findViewById(R.id.hide_keyboard);
        hideKeyboard.setOnClickListener(this);
        Button commonQuestionButton = (Button) root.findViewById(R.id.btn_common_question);
        commonQuestionButton.setOnClickListener(this);
        sendButton = (TextView) root.findViewById(R.id.tv_send_btn);
        sendButton.setOnClickListener(this);

        audioButton = (AudioRecordButton) root.findViewById(R.id.icon_talk);
        // Recognized speech takes the same path as typed text, through sendQuestion.
        audioButton.setAudioFinishRecorderListener(new SpeechListener(this));
        inputLayout = (RelativeLayout) root.findViewById(R.id.ll_input);
        defaultLayout = (RelativeLayout) root.findViewById(R.id.ll_deafult);
        inputEdit = (EditText) root.findViewById(R.id.edt_input);
        // Keeps the send button's label in step with the field, which decides what a tap on it
        // does.
        inputEdit.addTextChangedListener(new InputWatcher(this));

        historyList = (HPullToRefreshListView) root.findViewById(R.id.chatting_history_lv);
        adapter = new ChatMessageAdapter(activity);
        // Rows report taps back to onItemAction through this listener.
        adapter.listener = this;
        historyList.getRefreshableView().setAdapter(adapter);
        // Both the pull-to-refresh wrapper and its inner list hide the keyboard on touch without
        // consuming the event, so scrolling still works.
        historyList.setOnTouchListener(new TouchHideListener(this));
        historyList.getRefreshableView().setOnTouchListener(new ListTouchListener(this));

        // Seed conversation: one incoming greeting, then three tip rows, each pairing sample text
        // with a short label.
        List<ChatMessageBean> messages = new ArrayList<>();
        messages.add(new ChatMessageBean(ChatMessageBean.MESSAGE_FROM, getString(R.string.talk_tip), ""));
        messages.add(new ChatMessageBean(ChatMessageBean.MESSAGE_TIP, "例如：仙湖植物园怎么走？", "便民服务"));
        messages.add(new ChatMessageBean(ChatMessageBean.MESSAGE_TIP, "例如：国家、省和深圳颁布的相关森林法。", "政策咨询"));
        messages.add(new ChatMessageBean(ChatMessageBean.MESSAGE_TIP, "例如：如何进入自然保护区进行科研活动？", "办事指引"));
        adapter.setItems(messages);
        // Tapping the field only clears MainActivity's updateDialogShown flag; it does not switch
        // layouts.
        inputEdit.setOnClickListener(new ShowInputClickListener(this));

        return root;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_keyboard:
                // Swap to the input bar, focus the field and toggle the soft keyboard; a failure
                // is printed and ignored, so the layout swap still stands.
                defaultLayout.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);
                try {
                    inputEdit.requestFocus();
                    InputMethodManager imm = (InputMethodManager) inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                ((MainActivity) activity).updateDialogShown = false;
                break;
            case R.id.hide_keyboard:
                // Back to the default bar; hideKeyboard swallows its own failures, so the flag
                // below is always set.
                defaultLayout.setVisibility(View.VISIBLE);
                inputLayout.setVisibility(View.GONE);
                hideKeyboard();
                ((MainActivity) activity).updateDialogShown = true;
                break;
            case R.id.btn_common_question:
                openCommonQuestion("");
                break;
            case R.id.tv_send_btn:
                String query = inputEdit.getText().toString().trim();
                // The label picks the action: InputWatcher shows tv_common when the trimmed text
                // is empty, so an empty field opens the common-question screen instead of sending.
                if (sendButton.getText().equals(getString(R.string.tv_common))) openCommonQuestion("");
                else {
                    sendQuestion(query);
                    // Cleared only after sending, which also flips the label back through
                    // InputWatcher.
                    inputEdit.setText("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request code 100 ties this launch to the 100 case in onActivityResult; the content extra is
     * empty from the button and a row title from onItemAction.
     */
    private void openCommonQuestion(String question) {
        Intent intent = new Intent(getActivity(), CommonQuestionActivity.class);
        intent.putExtra("content", question);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    // A confirmed pick is sent as if typed; any other result code is dropped.
                    sendQuestion(data.getStringExtra(CommonQuestionActivity.commonQuestionBeanKey));
                }
                break;
        }
    }

    /**
     * Shared by typed, spoken and picked questions: the outgoing bubble is appended first, then
     * the post is sent asynchronously, and the reply comes back to onBusinessResultMainThread.
     * Null or empty input only shows a recognition-failure toast.
     */
    public void sendQuestion(String query) {
        if (!TextUtils.isEmpty(query)) {
            adapter.addItem(new ChatMessageBean(ChatMessageBean.MESSAGE_TO, query, ""));
            AskQuestionRequest request = new AskQuestionRequest(query);
            request.dbTaskId = 601;
            // Held weakly, so a pending request does not keep the fragment reachable.
            request.callback = new WeakReference<>(this);
            request.url = ServerConfig.apiBaseUrl + ServerConfig.robotAskPath;
            service.sendPostRequest(request);
        } else {
            showToast("对不起，未能将您的语音识别为文字，请重试...");
        }
    }

    @Override
    protected final void onBusinessResultMainThread(final ResponseResult result) {
        super.onBusinessResultMainThread(result);
        // Branches on result.code, matching the dbTaskId values this class sets: 601, 604 and 605.
        if (result != null) {
            switch (result.code) {
                case 601:
                    // Only a valid result with retryCount zero is used; anything else shows the
                    // network-failure toast.
                    if (result.isValid()
                            && result.retryCount == 0) {
                        // A missing tag or one of another type ends with a toast instead of a
                        // failed cast.
                        if (result.tag == null || !(result.tag instanceof CloudAnswer$YoyoQuesAns)) {
                            showToast("获取信息失败，请重试");
                            return;
                        }
                        CloudAnswer$YoyoQuesAns quesAns = (CloudAnswer$YoyoQuesAns) result.tag;
                        if (quesAns == null) break;
                        CloudAnswer$YoyoAnswerData data = quesAns.getAns();
                        if (data == null) break;
                        // The answer type picks the rendering; an unknown type appends a fixed
                        // bubble asking the user to upgrade.
                        switch (data.getType()) {
                            case 3:
                            case 5:
                            case 6:
                            case 7:
                                final String message = data.getMessage();
                                if (!TextUtils.isEmpty(message)) {
                                    // replace each link with its own text
                                    String pattern = "<a[^>]*>(.*?)</a>";
                                    // The non-greedy group keeps each link's inner text; for
                                    // example, go <a href='x'>here</a> now becomes go here now.
                                    // When find fails, the message is used unchanged.
                                    Pattern r = Pattern.compile(pattern);
                                    Matcher m = r.matcher(message);
                                    String result1;
                                    if (m.find()) {
                                        result1 = message.replaceAll(pattern, "$1");
                                    } else {
                                        result1 = message;
                                    }
                                    ChatMessageBean messageBean = new ChatMessageBean(ChatMessageBean.MESSAGE_FROM, result1, "");
                                    adapter.addItem(messageBean);
                                }else{
                                    showToast("服务器请求失败，请重试...");
                                }
                                break;
                            case 4:
                                // Rich card: the message is both title and tip, and the
                                // description, image URL and page URL come from the answer.
                                ChatMessageBean messageBean = new ChatMessageBean();

                                messageBean.setDirection(ChatMessageBean.MESSAGE_RIGHTTEXT);
                                messageBean.setRichText_title(data.getMessage());

                                Calendar calendar = Calendar.getInstance();
                                // Calendar.MONTH is zero-based, so a month index of 2 is shown as
                                // 3, giving 3, the month string, 5 and the day string for day 5.
                                int month = calendar.get(Calendar.MONTH);
                                int day = calendar.get(Calendar.DAY_OF_MONTH);
                                String dateStr = String.valueOf(month + 1) + getString(R.string.answer_month) + day + getString(R.string.answer_day);
                                messageBean.setRichText_time(dateStr);

                                messageBean.setRichText_tip(data.getMessage());
                                messageBean.setRichText_description(data.getDescription());
                                messageBean.setRichText_url(data.getImgUrl());
                                messageBean.setRichText_pageUrl(data.getUrl());
                                adapter.addItem(messageBean);
                                break;
                            case 1:
                                // A keyword answer starts a nearby search: updates stop so the
                                // position is fixed, it is kept in latitude and longitude for
                                // distances, and the keyword is saved for the heading.
                                String keyword = data.getKeyWord();
                                if (!TextUtils.isEmpty(keyword)) {
                                    lastKeyword = keyword;
                                    userData.stopUpdates();
                                    latitude = userData.getLatitude();
                                    longitude = userData.getLongitude();
                                    // Centred on the snapshot, with 1000 as the third nearby()
                                    // argument, 10 results on page 1, sorted by distance; only the
                                    // keyword is URL-encoded.
                                    String url = ServerConfig.mapWebUrl + "ws/place/v1/search?boundary=nearby("
                                            + latitude + "," + longitude + ",1000)"
                                            + "&keyword=" + urlEncode(keyword)
                                            + "&page_size=10&page_index=1&orderby=_distance&key=YOUR_MAP_KEY";
                                    StubRequest request = new StubRequest();
                                    request.dbTaskId = 604;
                                    request.callback = new WeakReference<>(this);
                                    request.url = url;
                                    service.sendGetRequest(request);
                                } else {
                                   showToast("获取信息失败，请重试");
                                }
                                break;
                            case 2:
                                // Bus answer: the keyword is the destination text, shown under a
                                // route-plan heading as a bus-line row whose content
                                // onItemAction's 6 case geocodes.
                                String busline_content = data.getKeyWord();
                                if (!TextUtils.isEmpty(busline_content)) {
                                    List<ChatMessageBean> lineMessages = new ArrayList<>();
                                    ChatMessageBean bean = new ChatMessageBean();
                                    bean.setDirection(ChatMessageBean.MESSAGE_IMAGE);
                                    bean.setPhoto_desc(getString(R.string.route_plan));
                                    lineMessages.add(bean);

                                    ChatMessageBean lineBean = new ChatMessageBean();
                                    lineBean.setDirection(ChatMessageBean.MESSAGE_BUSLINE);
                                    lineBean.setBusline_start(getString(R.string.from_to));
                                    lineBean.setBusline_content(busline_content);
                                    lineMessages.add(lineBean);
                                    adapter.addItems(lineMessages);
                                } else {
                                    showToast("获取信息失败，请重试");
                                }
                                break;
                            default:
                                adapter.addItem(new ChatMessageBean(ChatMessageBean.MESSAGE_FROM, "客户端版本过低，请升级后重试!", ""));
                                break;
                        }
                    } else {
                        showToast(getString(R.string.feedback_net_failure));
                    }
                    break;
                case 604:
                    if (result.isValid()
                            && result.retryCount == 0) {
                        // A null list adds nothing; an empty list adds only the heading row.
                        List<CloudAnswer$MapItemDataBean> datas = (List<CloudAnswer$MapItemDataBean>) result.tag;
                        if (datas != null) showNearbyResults(datas);
                    } else {
                        showToast(getString(R.string.feedback_net_failure));
                    }
                    break;
                case 605:
                    if (result.isValid()
                            && result.retryCount == 0) {
                        // Same type guard as the 601 branch before casting the geocode reply.
                        if (result.tag == null || !(result.tag instanceof CloudAnswer$MapLatItemBean)) {
                            showToast("获取信息失败，请重试");
                            return;
                        }
                        CloudAnswer$MapLatItemBean data = (CloudAnswer$MapLatItemBean) result.tag;
                        if (data != null) {
                            // Latitude and longitude are refreshed here, overwriting the
                            // nearby-search snapshot, and the route runs from the current address
                            // to the saved destination and its geocoded point.
                            CloudAnswer$LatLingBean latLingBean = data.getLocation();
                            latitude = userData.getLatitude();
                            longitude = userData.getLongitude();
                            final String route = ServerConfig.mapWebUrl + "uri/v1/routeplan?type=bus&from=" + userData.getAddress()
                                    + "&fromcoord=" + latitude + "," + longitude + "&to=" + destination
                                    + "&tocoord=" + latLingBean.getLat() + "," + latLingBean.getLng()
                                    + "&policy=1&referer=tengxun";
                            startActivity(WebActivity.newIntent(activity, route, getString(R.string.route_plan)));
                        }
                    }else{
                        showToast(getString(R.string.feedback_net_failure));
                    }
                    break;
            }
        }
    }

    /**
     * Builds one heading row naming lastKeyword and one map row per place, then appends them in a
     * single addItems call. Distances use the search-time snapshot, longitude first, and each
     * place's coordinate strings go through Double.parseDouble, so they must be numeric.
     */
    private void showNearbyResults(List<CloudAnswer$MapItemDataBean> datas) {
        List<ChatMessageBean> messages = new ArrayList<>();
        ChatMessageBean bean = new ChatMessageBean();
        bean.setDirection(ChatMessageBean.MESSAGE_IMAGE);
        bean.setPhoto_desc(getString(R.string.nearby_tip) + lastKeyword);
        messages.add(bean);
        for (CloudAnswer$MapItemDataBean place : datas) {
            ChatMessageBean mapBean = new ChatMessageBean();
            mapBean.setDirection(ChatMessageBean.MESSAGE_MAP);
            mapBean.setAddress(place.getAddress());
            mapBean.setName(place.getTitle());
            mapBean.setLatLingBean(place.getLocation());
            mapBean.setDistance(GeoUtils.calcDistance(longitude, latitude, Double.parseDouble(place.getLocation().getLng()), Double.parseDouble(place.getLocation().getLat())));
            messages.add(mapBean);
        }
        adapter.addItems(messages);
    }

    /**
     * UTF-8 form encoding, so a space becomes +; null gives an empty string, and the checked
     * exception falls back to the raw value.
     */
    private static String urlEncode(String value) {
        if (value == null) return "";
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }


    @Override
    public void onDestroyView() {
        // Pairs with the registration and requestUpdates in onCreateView.
        EventBus.getDefault().unregister(this);
        userData.stopUpdates();
        super.onDestroyView();
    }

    /**
     * Hides the keyboard for the input bar's window only when the manager reports it active; any
     * failure is printed and swallowed, so the touch listeners calling this never throw.
     */
    final void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(inputLayout.getApplicationWindowToken(), 0);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Redraws the existing rows; the event's contents are not read, and the UserDataHolder handler
     * below does the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BooleanHolder holder) {
        if (holder != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(UserDataHolder holder) {
        if (holder != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes the recording dialog when an EmptyHolder event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmptyHolder event) {
        if (event != null) audioButton.dismissRecordDialog();
    }

    @Override
    public void onItemAction(final int action, final ChatMessageBean bean) {
        switch (action) {
            case 3:
                latitude = userData.getLatitude();
                longitude = userData.getLongitude();
                CloudAnswer$LatLingBean latLingBean = bean.getLatLingBean();
                // Same route URL shape as the 605 handler, but the destination name and point come
                // from the tapped row.
                final String route = ServerConfig.mapWebUrl + "uri/v1/routeplan?type=bus&from=" + userData.getAddress()
                        + "&fromcoord=" + latitude + "," + longitude + "&to=" + bean.getName()
                        + "&tocoord=" + latLingBean.getLat() + "," + latLingBean.getLng()
                        + "&policy=1&referer=tengxun";
                startActivity(WebActivity.newIntent(activity, route, getString(R.string.route_plan)));
                break;
            case 2:
                openCommonQuestion(bean.getTitle());
                break;
            case 7:
                startActivity(WebActivity.newIntent(activity, bean.getRichText_pageUrl(), bean.getRichText_title()));
                break;
            case 6:
                // Saved here because the 605 handler reads this field for the route's "to" name.
                destination = bean.getBusline_content();
                // Geocoding is limited to the region string, with the destination URL-encoded.
                String url = ServerConfig.mapWebUrl + "ws/geocoder/v1?region=" + getString(R.string.shenzhen)
                        + "&address=" + urlEncode(destination) + "&key=YOUR_MAP_KEY";
                IdleRequest request = new IdleRequest();
                request.dbTaskId = 605;
                request.callback = new WeakReference<>(this);
                request.url = url;
                service.sendGetRequest(request);
                break;
            default:
                break;
        }
    }
}
