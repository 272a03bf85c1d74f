/*
 * Prize detail screen for one goods id taken from the launching intent. onCreate sends a detail
 * request tagged 702; its result fills the image, name, flower cost, sold/stock counter, date
 * range, texts and an exchange button whose look and clickability follow exc_status. Tapping the
 * enabled button asks for confirmation using the cost kept in the button layout's tag, and the
 * exchange result, code 703, shows one message per status. On success it posts a
 * PrivateStringHolder that this activity also receives to update the counter, then opens
 * ExchangedInfoAcitity for the new order.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.DateConverter;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.event.PrivateStringHolder;
import cn.com.zenvinia.mlsz.module.shopmall.api.ShopmallApi;
import cn.com.zenvinia.mlsz.module.shopmall.api.request.PrizeDetailRequest;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$ExchangeAns;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$PrizeDetailAns;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrizeDetailActvity extends AppBaseActivity implements View.OnClickListener{
    /**
     * Read from the key_goods_id extra; an empty value closes the screen in onCreate.
     */
    String goodsId;

    ShopmallApi shopmallApi = ShopmallApi.getInstance();
    private ImageLoader imageLoader = ImageLoader.getInstance();

    private ImageView topImage;
    private TextView goodsNameView;
    private TextView flowerNumView;
    private TextView goodsNumView;
    private TextView exchangeTimeView;
    private TextView prizeDescView;
    private TextView exchangeRuleView;
    private TextView declarationView;
    private TextView exchangeButton;
    private View exchangeButtonLayout;

    /**
     * Output pattern for both ends of the exchange period, so only the date part is shown.
     */
    private final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Status values for the 703 result; being final with constant initializers, they count as
     * constant expressions and can serve as switch labels. Value 2 has no constant, so such a
     * status shows no message.
     */
    private final int STATUS_NORMAL = 0;
    private final int STATUS_INVALID = -2;
    private final int STATUS_ERROR = -1;
    private final int STATUS_PENDING = 1;
    private final int STATUS_TIME_NOT_STARTED = 3;
    private final int STATUS_TIME_PASSED = 4;
    private final int STATUS_OVER_NUM = 5;
    private final int STATUS_LESS_FLOWER = 6;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flower_prize_detail);
        EventBus.getDefault().register(this);
        topImage = (ImageView)findViewById(R.id.id_activity_flower_prize_detail_top_image);
        goodsNameView = (TextView)findViewById(R.id.id_activity_flower_prize_detail_goodsname);
        flowerNumView = (TextView)findViewById(R.id.id_activity_flower_prize_detail_flowernum);
        goodsNumView = (TextView)findViewById(R.id.id_activity_flower_prize_detail_goodsnum);
        exchangeTimeView = (TextView)findViewById(R.id.id_activity_flower_prize_detail_exchange_time);
        prizeDescView = (TextView)findViewById(R.id.id_activity_flower_prize_detail_prize_desc);
        exchangeRuleView = (TextView)findViewById(R.id.id_activity_flower_prize_detail_exchange_rule);
        declarationView = (TextView)findViewById(R.id.id_activity_flower_prize_detail_declaration);
        exchangeButton = (TextView)findViewById(R.id.id_activity_flower_prize_detail_exchange_button);
        exchangeButtonLayout= findViewById(R.id.id_activity_flower_prize_detail_exchange_button_layout);

        // The listener sits on the layout, not on the text view, and the 702 handler toggles the
        // layout's clickability to enable or block exchange.
        exchangeButtonLayout.setOnClickListener(this);

        setTitle("奖品详情");

        setBackButtonShow(new PrizeDetailCloseListener(this));

        Intent intent = getIntent();
        goodsId = intent.getStringExtra("key_goods_id");

        // Without an id no request is sent; the message is shown and the screen finishes.
        if(TextUtils.isEmpty(goodsId)) {
            showNotifyMessage("商品信息不存在!");
            finish();
        }else {
            PrizeDetailRequest request = new PrizeDetailRequest(goodsId);
            // Tags the request with 702, the code the result handler matches.
            request.dbTaskId = 702;
            // The weak reference lets the activity be collected even while the request is still
            // pending.
            request.callback = new WeakReference<>(this);
            request.url = ServerConfig.apiBaseUrl + "comscoregoods/detail";
            shopmallApi.sendPostRequest(request);
            // Shown after the request is sent; the 702 branch hides it on every path.
            showWaitDialog("加载中...");
        }
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult msg) {
        super.onBusinessResultAtMainThread(msg);
        if(msg != null) {
            switch (msg.code) {
                case 702:{
                    if (msg.isValid() && msg.retryCount == 0) {
                        CloudShopmall$PrizeDetailAns entity = (CloudShopmall$PrizeDetailAns) msg.tag;
                        if(entity == null || entity == null) {

                        }else {

                            // With no image url the top image is hidden instead of left blank.
                            if(!TextUtils.isEmpty(entity.getDefault_image_url())) {
                                imageLoader.load(topImage,entity.getDefault_image_url());

                            }else {
                                topImage.setVisibility(View.GONE);
                            }
                            goodsNameView.setText(entity.getGoods_name());
                            flowerNumView.setText(entity.getScore());
                            // Written as "sold/stock", for example "3/10"; onEventMainThread
                            // parses this exact format.
                            goodsNumView.setText(entity.getSell_count() + "/" + entity.getStock());

                            String timeRange;
                            try {
                               // If either date cannot be reformatted, both raw server strings are
                               // shown joined by " ~ ".
                               timeRange = DateConverter.reformatDate(entity.getStart_time(),DATE_PATTERN)
                                                + " ~ " + DateConverter.reformatDate(entity.getEnd_time(),DATE_PATTERN);
                            } catch (Exception e) {
                                timeRange = entity.getStart_time() + " ~ " + entity.getEnd_time();
                            }

                            exchangeTimeView.setText(timeRange);

                            prizeDescView.setText(entity.getDescription());
                            exchangeRuleView.setText(entity.getExc_rule_desc());
                            declarationView.setText(entity.getStatement());

                            // Stores the cost on the clickable layout so onClick can show it in
                            // the confirmation text.
                            exchangeButtonLayout.setTag(entity.getScore());
                            // Statuses "1" and "3" to "6" grey the button with color C5, block
                            // clicks and show their own string; "2" and any other value, null
                            // included, leave it red, clickable and labelled as exchangeable.
                            if(("1").equals(entity.getExc_status())) {
                                exchangeButton.setBackgroundColor(getResources().getColor(R.color.C5));
                                exchangeButtonLayout.setClickable(false);
                                exchangeButton.setText(getString(R.string.flower_exchange_over));
                            }else if(("2").equals(entity.getExc_status())) {
                                exchangeButton.setBackgroundResource(R.drawable.selector_red_button_press_bg);
                                exchangeButtonLayout.setClickable(true);
                                exchangeButton.setText(getString(R.string.flower_exchange_can));
                            }else if(("3").equals(entity.getExc_status())) {
                                exchangeButton.setBackgroundColor(getResources().getColor(R.color.C5));
                                exchangeButtonLayout.setClickable(false);
                                exchangeButton.setText(getString(R.string.flower_exchange_timenot));
                            }else if(("4").equals(entity.getExc_status())) {
                                exchangeButton.setBackgroundColor(getResources().getColor(R.color.C5));
                                exchangeButtonLayout.setClickable(false);
                                exchangeButton.setText(getString(R.string.flower_exchange_timepast));
                            }else if(("5").equals(entity.getExc_status())) {
                                exchangeButton.setBackgroundColor(getResources().getColor(R.color.C5));
                                exchangeButtonLayout.setClickable(false);
                                exchangeButton.setText(getString(R.string.flower_exchange_overnum));
                            }else if(("6").equals(entity.getExc_status())) {
                                exchangeButton.setBackgroundColor(getResources().getColor(R.color.C5));
                                exchangeButtonLayout.setClickable(false);
                                exchangeButton.setText(getString(R.string.flower_exchange_lessflower));
                            }else {
                                exchangeButton.setBackgroundResource(R.drawable.selector_red_button_press_bg);
                                exchangeButtonLayout.setClickable(true);
                                exchangeButton.setText(getString(R.string.flower_exchange_can));
                            }
                        }
                    } else {
                        // A failed detail load closes the screen after showing the server message.
                        showNotifyMessage(msg.message);
                        finish();
                    }
                    hideWaitDialog();
                    break;
                }
                case 703:{
                    // Hidden first, since every 703 path below ends the exchange attempt.
                    hideWaitDialog();
                    if (msg.isValid() && msg.retryCount == 0) {
                        CloudShopmall$ExchangeAns entity = (CloudShopmall$ExchangeAns) msg.tag;
                        if(entity == null || entity == null) {

                        }else {
                            // Statuses without a matching case show no message and change nothing.
                            switch (entity.getStatus()) {
                                case STATUS_NORMAL:{
                                    showNotifyMessage(getString(R.string.flower_exchange_result0));
                                    String id = entity.getId();
                                    // This activity is registered too, so it receives the event
                                    // and updates its own sold/stock counter.
                                    EventBus.getDefault().post(new PrivateStringHolder(id));
                                    Intent intent = new Intent(this,ExchangedInfoAcitity.class);
                                    intent.putExtra("key_order_id",id);
                                    // The detail screen is not finished, so going back returns
                                    // here with the updated counter.
                                    startActivity(intent);
                                    break;
                                }
                                case STATUS_INVALID:{
                                    showNotifyMessage(getString(R.string.flower_exchange_result_2));
                                    break;
                                }
                                case STATUS_ERROR:{
                                    showNotifyMessage(getString(R.string.flower_exchange_result_1));
                                    break;
                                }
                                case STATUS_PENDING:{
                                    showNotifyMessage(getString(R.string.flower_exchange_result1));
                                    break;
                                }
                                case STATUS_TIME_NOT_STARTED:{
                                    showNotifyMessage(getString(R.string.flower_exchange_result3));
                                    break;
                                }
                                case STATUS_TIME_PASSED:{
                                    showNotifyMessage(getString(R.string.flower_exchange_result4));
                                    break;
                                }
                                case STATUS_OVER_NUM:{
                                    showNotifyMessage(getString(R.string.flower_exchange_result5));
                                    break;
                                }
                                case STATUS_LESS_FLOWER:{
                                    showNotifyMessage(getString(R.string.flower_exchange_result6));
                                    break;
                                }
                            }
                        }
                    } else {
                        showNotifyMessage(msg.message);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_activity_flower_prize_detail_exchange_button_layout:{
                Analytics.onEvent("1061");
                // The tag is null until a 702 result has set it, so the dialog then shows a cost
                // of "0".
                String score = (String)v.getTag();
                if(TextUtils.isEmpty(score)) {
                    score = "0";
                }
                showConfirmDialog("确定兑换","奖品消耗：" + score + "鲜花",
                        new PrizeExchangeCallback(this));
                break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PrivateStringHolder orderId) {
        if(orderId != null) {
            CharSequence text = goodsNumView.getText();
            if(!TextUtils.isEmpty(text)) {
                // Parses the "sold/stock" text and moves one unit: "3/10" becomes "4/9".
                String array[] = text.toString().split("/");
                try {
                    int sellnum = Integer.parseInt(array[0]);
                    int stock = Integer.parseInt(array[1]);

                    goodsNumView.setText((sellnum + 1) + "/" + (stock - 1));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
