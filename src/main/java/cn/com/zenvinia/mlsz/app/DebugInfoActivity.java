/*
 * Shows a caught crash to testers, using the crash text and phone details passed in the intent
 * extras named by crashInfoKey and phoneInfoKey. The screen closes at once when the intent or the
 * crash text is missing. A toggle button shows or hides the detail layout and refills its text
 * views on each expand. Three feedback buttons each open a mail chooser for their own fixed
 * recipient, another relaunches the app, and one closes the screen.
 */
package cn.com.zenvinia.mlsz.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

public class DebugInfoActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Extra names that the launching intent must use for the crash text and the phone details.
     */
    public static String crashInfoKey = "INTENT_KEY_CRASH_INFO";
    public static String phoneInfoKey = "INTENT_KEY_CRASH_PHONE_INFO";

    private String crashInfo;
    private String phoneInfo;
    private TextView crashInfoView;
    private TextView phoneInfoView;
    private TextView detailButton;
    private View crashLayout;
    private View debugLayout;

    public DebugInfoActivity() {
        // The constructor's only step is a reference to the Nuwa Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_info);

        findViewById(R.id.id_debug_detail_info).setOnClickListener(this);
        findViewById(R.id.id_debug_restart).setOnClickListener(this);
        findViewById(R.id.id_debug_info_finsh).setOnClickListener(this);

        findViewById(R.id.ib_debug_yangjk).setOnClickListener(this);
        findViewById(R.id.ib_debug_pengzk).setOnClickListener(this);
        findViewById(R.id.ib_debug_liqh).setOnClickListener(this);

        phoneInfoView = (TextView)findViewById(R.id.id_tv_phone_info);
        crashInfoView = (TextView)findViewById(R.id.id_tv_debug_info);
        detailButton = (TextView)findViewById(R.id.id_debug_detail_info);
        crashLayout = findViewById(R.id.id_activity_debug_info_crash_layout);
        debugLayout = findViewById(R.id.id_activity_debug_layout);

        Intent intent = getIntent();

        if (intent == null) {
            finish();
        }else {
            crashInfo = intent.getStringExtra(crashInfoKey);
            phoneInfo = intent.getStringExtra(phoneInfoKey);

            // An absent or empty crash text closes the screen; otherwise a short notice is shown
            // and the details stay hidden until the toggle is pressed. finish() only schedules the
            // close, so onCreate still runs to its end.
            if (TextUtils.isEmpty(crashInfo)) {
                finish();
            } else {
                showNotifyMessage("出错了...");
            }
        }
    }

    private void sendFeedbackEmail(String[] emails) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, emails);
        intent.putExtra(Intent.EXTRA_CC, "123");
        intent.putExtra(Intent.EXTRA_SUBJECT, "测试版本异常捕获反馈");
        // Both texts come from onCreate; a null phoneInfo shows up as the word null in the mail
        // body.
        intent.putExtra(Intent.EXTRA_TEXT, "手机信息：\n" + phoneInfo + "\n异常信息：\n" + crashInfo);
        startActivity(Intent.createChooser(intent, "测试版本异常捕获反馈"));
    }

    /**
     * Held per instance, so each new instance of this screen starts collapsed.
     * 1 means collapsed.
     */
    private int detailExpanded = 1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_debug_detail_info:
                // Starting at 1, the first press fills both texts, shows the layout and sets 0;
                // the second press hides it and sets 1 again.
                if (detailExpanded == 1) {
                    crashLayout.setVisibility(View.VISIBLE);
                    phoneInfoView.setText("手机信息\n" + phoneInfo);
                    crashInfoView.setText("详细bug信息\n"+ crashInfo);
                    detailButton.setText("隐藏详细信息");
                    debugLayout.requestLayout();
                    detailExpanded = 0;
                }else {
                    // Collapsing only hides the layout; the texts keep their last values until the
                    // next expand sets them again.
                    crashLayout.setVisibility(View.GONE);
                    detailExpanded = 1;
                    detailButton.setText("显示详细信息");
                }
                break;
            case R.id.ib_debug_yangjk:
                sendFeedbackEmail(new String[]{"tester1@mail.example"});
                break;
            case R.id.ib_debug_pengzk:
                sendFeedbackEmail(new String[]{"tester2@mail.example"});
                break;
            case R.id.ib_debug_liqh:
                sendFeedbackEmail(new String[]{"tester3@mail.example"});
                break;
            case R.id.id_debug_restart:
                // When there is no launch intent for this fixed package, a notice is shown and
                // nothing is started.
                Intent appIntent = getPackageManager().getLaunchIntentForPackage("cn.com.zenvinia.mlsz");
                if (null == appIntent) {
                    showNotifyMessage("restart is null");
                    break;
                }
                // CLEAR_TOP removes activities above an existing instance of the launch activity
                // in its task, if one is present.
                appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(appIntent);
                break;
            case R.id.id_debug_info_finsh:
                finish();
                break;
        }
    }
}
