/*
 * Report-submission screen for the item in the "new_id" extra, with two rating bars whose
 * listeners receive this activity and a publish action in the title bar handled by
 * SubmitClickListener. setLevelText maps a rating level to its label text. Code 119 replies arrive
 * at onBusinessResultAtMainThread: on success they show any type "1" count message, post a
 * HackRefFour event, and then either open DetailActivity for the same id or return result code 1,
 * depending on the "flag" extra.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.event.HackRefFour;
import cn.com.zenvinia.mlsz.module.Disclose.api.DiscloseApi;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DoHavePublishAns;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$OperInfo;
import cn.jiajixin.nuwa.Hack;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 爆个料页面
 */
public class ExclaimActivity extends AppBaseActivity {
    String newId; //新闻Id
    EditText exclaimEdit; //爆料内容
    TextView speedTipView;
    TextView qualityTipView;
    /**
     * Both scores start at 0 and are not changed anywhere in this class.
     */
    int speedScore = 0; //评分值
    int qualityScore = 0; //评分值
    /**
     * Normalised to "" in onCreate, so the equals call in the result handler never receives null
     * from the extra.
     */
    private String flagValue; //标记，判断是否跳详情页

    DiscloseApi discloseManager = DiscloseApi.getInstance();

    /**
     * Created during field initialisation with this activity, so it exists before onCreate hands
     * it to the title bar.
     */
    private View.OnClickListener publishClickListener = new SubmitClickListener(this);

    public ExclaimActivity() {
        // reference to the Nuwa hot-fix hack class
        Class<Hack> hackClass = Hack.class;
    }

    // shows the text for a rating level
    static void setLevelText(int level, TextView view) {
        // Levels 1 to 5 select level1 to level5; any other value, such as 0, leaves the view's
        // current text unchanged.
        switch (level) {
            case 1:
                view.setText(R.string.level1);
                break;
            case 2:
                view.setText(R.string.level2);
                break;
            case 3:
                view.setText(R.string.level3);
                break;
            case 4:
                view.setText(R.string.level4);
                break;
            case 5:
                view.setText(R.string.level5);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excliam);

        Intent intent = getIntent();
        newId = intent.getStringExtra("new_id");
        flagValue = intent.getStringExtra("flag");
        // A missing or empty extra both become "", which later takes the result-code branch.
        if (TextUtils.isEmpty(flagValue)) {
            flagValue = "";
        }

        setTitle(getString(R.string.excliam_topic));
        setBackButtonShow(new CloseClickListener(this));
        // The publish label on the title bar's right side uses the listener created at field
        // initialisation.
        setRightSeperatorText(getString(R.string.excliam_publish), publishClickListener);

        exclaimEdit = (EditText) this.findViewById(R.id.et_exclaim);
        speedTipView = (TextView) this.findViewById(R.id.tv_speed_tip);
        qualityTipView = (TextView) this.findViewById(R.id.tv_quality_tip);

        RatingBar speed = (RatingBar) this.findViewById(R.id.exclaim_rb_speed);
        speed.setOnRatingBarChangeListener(new SpeedRatingListener(this));

        RatingBar ratingBar = (RatingBar) this.findViewById(R.id.exclaim_rb_quality);
        ratingBar.setOnRatingBarChangeListener(new QualityRatingListener(this));
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        super.onBusinessResultAtMainThread(result);
        if (result == null) {
            return;
        }
        switch (result.code) {
            //发布爆料
            case 119:
                // Hidden for every 119 reply, valid or not, before any other handling.
                hideWaitDialog();
                if (result.isValid()) {
                    // Only a valid reply with retryCount 0 is treated as published; a valid reply
                    // with another retryCount just shows its message and keeps the screen open.
                    if (result.retryCount == 0) {
                        final CloudDisclose$DoHavePublishAns havePublishAns = (CloudDisclose$DoHavePublishAns) result.tag;
                        List<CloudDisclose$OperInfo> operInfoList = havePublishAns.getOper_info();
                        int size = operInfoList.size();
                        for (int i = 0; i < size; i++) {
                            CloudDisclose$OperInfo operInfo = operInfoList.get(i);
                            // Each type "1" entry shows exclaim_success1 + num + exclaim_success2,
                            // one message per matching entry.
                            if (operInfo.getType().equals("1")) {
                                String exc_count = operInfo.getNum();
                                showNotifyMessage(AppApplication.instance.getResources().getString(R.string.exclaim_success1) + exc_count + AppApplication.instance.getResources().getString(R.string.exclaim_success2));
                            }
                        }
                        // Posted before either exit, so subscribers are told on both the detail
                        // and the return path.
                        EventBus.getDefault().post(new HackRefFour());
                        // Only the exact value "flag" opens DetailActivity with the same "new_id"
                        // and closes this screen; "" returns result code 1 to the caller instead.
                        if (flagValue.equals("flag")) {
                            Intent intent = new Intent(this, DetailActivity.class);
                            intent.putExtra("new_id", newId);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent();
                            // An empty intent is returned with result code 1.
                            setResult(1, intent);
                            finish();
                        }
                    } else {
                        showNotifyMessage(result.message);
                    }
                } else {
                    // An invalid reply shows its message only when non-empty, so the screen stays
                    // open with no feedback otherwise.
                    if ((!MessageUtil.isEmpty(result.message))) {
                        showNotifyMessage(result.message);
                    }
                }
                break;

        }
    }
}
