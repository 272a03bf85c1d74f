/*
 * Shows one exchange record by order id. onCreate reads the id from the intent, closes the screen
 * when it is missing, and starts ShopmallApi.loadExchangeInfo behind a wait dialog. The reply
 * arrives in onBusinessResultAtMainThread as code 704. A failed or empty result shows the message
 * and closes the screen. A good result fills the header views and rebuilds prizeLayout according
 * to the record's type. Coming back from request code 100 with RESULT_OK reloads the same record,
 * so the page shows changes made on that screen.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.shopmall.api.ShopmallApi;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$ExchangeInfoAns;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$ExtraInfo;

/**
 * 描述：兑换商品信息界面
 */
public class ExchangedInfoAcitity extends AppBaseActivity {

    /**
     * Shared singleton; this activity passes itself as the listener, and ShopmallApi keeps only a
     * weak reference to it.
     */
    private final ShopmallApi shopmallApi = ShopmallApi.getInstance();
    private ImageView topImage;
    private TextView titleText;
    private TextView flowerNumText;
    private TextView orderNoText;
    private LinearLayout prizeLayout;
    private TextView receiveText;

    /**
     * Loads the top banner image only when the reply has a non-empty default_image_url.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Filled from the 704 reply; stays null until a valid reply arrives.
     */
    String goodsId;
    /**
     * Order id from the key_order_id extra; every load and reload requests this same record.
     */
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_info);

        // A missing intent or a null or empty extra both lead to the not-found message and
        // finish(). The return keeps onCreate from looking up views or starting a load.
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("key_order_id");
        }
        if (TextUtils.isEmpty(orderId)) {
            showNotifyMessage("兑换信息不存在！");
            finish();
            return;
        } else {
            // Writes the id back under the same key through the base activity's setIntentValue.
            setIntentValue("key_order_id", orderId);
        }

        topImage = (ImageView) findViewById(R.id.id_activity_exchange_info_top_imageview);
        titleText = (TextView) findViewById(R.id.id_activity_exchange_info_title);
        flowerNumText = (TextView) findViewById(R.id.id_activity_exchange_info_flowernum);
        orderNoText = (TextView) findViewById(R.id.id_activity_exchange_info_no);
        prizeLayout = (LinearLayout) findViewById(R.id.id_activity_exchange_info_prize_layout);
        receiveText = (TextView) findViewById(R.id.id_activity_exchange_info_receive);

        (findViewById(R.id.id_activity_exchange_info_goods_layout)).setOnClickListener(new ExchangedGoodsDetailListener(this));

        setTitle("兑换信息");
        setBackButtonShow(new ExchangedInfoFinishListener(this));

        // The dialog is dismissed in the 704 handler on every path, whether the load fails or
        // succeeds.
        showWaitDialog("加载中...");
        shopmallApi.loadExchangeInfo(orderId, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100: {
                if (resultCode == RESULT_OK) {
                    showWaitDialog("正在更新...");
                    shopmallApi.loadExchangeInfo(orderId, this);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult responseData) {
        super.onBusinessResultAtMainThread(responseData);

        // Only code 704 is acted on; any other reply delivered to this listener passes through the
        // default case.
        if (responseData == null) return;
        switch (responseData.code) {
            case 704: {
                // Dismissed first so the early finish() exits leave no dialog showing.
                hideWaitDialog();

                // A transport failure, or any non-zero business code that ShopmallApi copied into
                // retryCount, shows the server message and closes the screen. For example,
                // retryCount 1 shows msg and finishes, while 0 goes on to read tag.
                if (!responseData.isValid() || responseData.retryCount != 0) {
                    showNotifyMessage(responseData.message);
                    finish();
                    return;
                }

                // tag holds the CloudShopmall$ExchangeInfoAns parsed by ExchangeInfoParser; a body
                // with no data value leaves it null, which is handled like a failure.
                final CloudShopmall$ExchangeInfoAns info = (CloudShopmall$ExchangeInfoAns) responseData.tag;
                if (info == null) {
                    showNotifyMessage(responseData.message);
                    finish();
                    return;
                }

                if (info != null) {
                    goodsId = info.getGoods_id();
                    if (!TextUtils.isEmpty(info.getDefault_image_url()))
                        imageLoader.load(topImage, info.getDefault_image_url());
                    titleText.setText(info.getGoods_name());
                    // Cost is shown with a fixed suffix, e.g. a cost_score of 200 shows "200 鲜花".
                    flowerNumText.setText(info.getCost_score() + " 鲜花");
                    orderNoText.setText(info.getOrder_sn());

                    // Only "1" replaces the label with "已领取"; any other value keeps the text from
                    // the layout.
                    if (info.getIs_sendout().equals("1"))
                        receiveText.setText("已领取");

                    // Cleared before rebuilding, so a reload after request code 100 does not stack
                    // a second set of rows.
                    prizeLayout.removeAllViews();
                    final String type = info.getType();
                    // Type "0" shows either a button to complete the receiving details (when
                    // is_show_perfect is 1) or the extra key and value rows. Types "1" and "2"
                    // show only the rows. Any other type leaves prizeLayout empty.
                    if ("0".equals(type)) {
                        if (info.getIs_show_perfect() == 1) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.CENTER;
                            // setMargins and setPadding take raw pixels, so these gaps do not
                            // scale with screen density.
                            params.setMargins(0, 20, 0, 20);
                            TextView textView = new TextView(this);
                            textView.setPadding(10, 5, 10, 5);
                            // getDimension returns pixels and setTextSize(float) expects sp, so
                            // dividing by density undoes the scaling. For example, T4 as 14dp on a
                            // density-2 screen is 28px, and 28 / 2 gives 14.
                            textView.setTextSize(getResources().getDimension(R.dimen.T4) / DisplayUtil.getDensity());
                            textView.setTextColor(getResources().getColor(R.color.C1));
                            textView.setBackgroundResource(R.drawable.selector_flower_red_stroke);
                            textView.setGravity(Gravity.CENTER);
                            textView.setText("完善领奖信息");
                            // Click handling goes to ExchangedInfoReceiveListener, which receives
                            // this activity.
                            textView.setOnClickListener(new ExchangedInfoReceiveListener(this));
                            prizeLayout.addView(textView, params);
                        } else {
                            // A null or empty goods_ext_info adds nothing, so prizeLayout stays
                            // blank.
                            if (info.getGoods_ext_info() != null && info.getGoods_ext_info().size() > 0) {
                                for (CloudShopmall$ExtraInfo extra : info.getGoods_ext_info()) {
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params.gravity = Gravity.LEFT;
                                    params.setMargins(0, 10, 0, 0);
                                    TextView textView = new TextView(this);
                                    textView.setTextSize(getResources().getDimension(R.dimen.T3) / DisplayUtil.getDensity());
                                    textView.setTextColor(getResources().getColor(R.color.C2));
                                    // Each row is key, a full-width colon, then val; key "A" with
                                    // val "B" shows "A：B".
                                    textView.setText(extra.getKey() + "：" + extra.getVal());
                                    prizeLayout.addView(textView, params);
                                }
                            }
                        }
                    } else if ("1".equals(type)) {
                        // Same row building as the type "0" fallback; a null or empty list adds
                        // nothing.
                        if (info.getGoods_ext_info() != null && info.getGoods_ext_info().size() > 0) {
                            for (CloudShopmall$ExtraInfo extra : info.getGoods_ext_info()) {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.gravity = Gravity.LEFT;
                                params.setMargins(0, 10, 0, 0);
                                TextView textView = new TextView(this);
                                textView.setTextSize(getResources().getDimension(R.dimen.T3) / DisplayUtil.getDensity());
                                textView.setTextColor(getResources().getColor(R.color.C2));
                                textView.setText(extra.getKey() + "：" + extra.getVal());
                                prizeLayout.addView(textView, params);
                            }
                        }
                    } else if ("2".equals(type)) {
                        // Identical to the type "1" rows; change all three copies together to keep
                        // the look consistent.
                        if (info.getGoods_ext_info() != null && info.getGoods_ext_info().size() > 0) {
                            for (CloudShopmall$ExtraInfo extra : info.getGoods_ext_info()) {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.gravity = Gravity.LEFT;
                                params.setMargins(0, 10, 0, 0);
                                TextView textView = new TextView(this);
                                textView.setTextSize(getResources().getDimension(R.dimen.T3) / DisplayUtil.getDensity());
                                textView.setTextColor(getResources().getColor(R.color.C2));
                                textView.setText(extra.getKey() + "：" + extra.getVal());
                                prizeLayout.addView(textView, params);
                            }
                        }
                    }
                }
                // Second dismissal after the views are filled; the call at the top of this case
                // already covers the failure exits.
                hideWaitDialog();
            }
            break;
            default:
                break;
        }
    }
}
