/*
 * Fills one activity list row from a CloudActivities$ActivitisDataAns: title, dates, cover image,
 * reward text, participation condition, an optional tag badge and the status label. Visibility is
 * set explicitly in each branch, so a recycled holder does not keep the previous row's state; the
 * tag badge is the exception when isNew is true. bind hands the status label to bindState, which
 * can also be called on its own. Strings come from the application's resources through
 * getResString, so no Context is passed in.
 */
package cn.com.zenvinia.mlsz.module.Activities.data;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.Glide.ImageSize;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Activities.ui.ActivityViewHolder;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisDataAns;

public final class ActivityItemBinder {

    /**
     * Shared loader, created when the class loads.
     */
    private static ImageLoader imageLoader = ImageLoader.getInstance();

    public static void bind(ActivityViewHolder viewHolder, CloudActivities$ActivitisDataAns ans, boolean isNew) {

        viewHolder.titleView.setText(ans.getTitle());
        // Start and end dates are appended, as the server sent them, to localized prefixes, with
        // no formatting.
        viewHolder.timeView.setText(getResString(R.string.activities_time) + ans.getStart_date());
        viewHolder.endTimeView.setText(getResString(R.string.activities_endtime) + ans.getEnd_date());

        ImageSize size = new ImageSize();
        size.width = R.drawable.icon_default_loading;
        size.height = R.drawable.icon_default_loading;

        imageLoader.loadWithOptions(viewHolder.activityImageView, ans.getTitle_image(), size);
        TextView scoreTv = viewHolder.rewardView;
        TextView conditionTv = viewHolder.conditionView;

        // 规则
        String rule = ans.getActivity_rule_type();
        // 是否消耗鲜花, 0表示获得, 1表示消耗
        String ruleType = ans.getRule_type();
        // 获得或消耗的值
        String score = ans.getScore();
        // 参与等级名称
        String levelName = ans.getLevel_name();

        // The reward text is hidden only when score is exactly "0"; any other value goes on to the
        // rule-type check. Example: score "20" with rule type "1" shows 消耗: 20 鲜花, while with rule
        // type "2" the text is hidden.
        if (!(TextUtils.isEmpty(score) || !score.equals("0"))) {
            scoreTv.setVisibility(View.INVISIBLE);
        } else {
            if ("0".equals(ruleType)) {
                scoreTv.setVisibility(View.VISIBLE);
                scoreTv.setText("获得: " + score + " 鲜花");
            } else if ("1".equals(ruleType)) {
                scoreTv.setVisibility(View.VISIBLE);
                scoreTv.setText("消耗: " + score + " 鲜花");
            } else {
                scoreTv.setVisibility(View.INVISIBLE);
            }
        }

        // Rule "0" always shows 所有市民; rule "1" shows the level name, falling back to 所有市民 when it
        // is empty; any other rule hides the line.
        if ("0".equals(rule)) {
            conditionTv.setVisibility(View.VISIBLE);
            conditionTv.setText("条件: " + "所有市民");
        } else if ("1".equals(rule)) {
            conditionTv.setVisibility(View.VISIBLE);
            conditionTv.setText("条件: " + (TextUtils.isEmpty(levelName) ? "所有市民" : levelName));
        } else {
            conditionTv.setVisibility(View.INVISIBLE);
        }

        // The badge is managed only for rows that are not new; when isNew is true, its visibility
        // and background are left as earlier binds set them.
        if (!isNew) {
            // 标签
            String tag = ans.getTag();
            ImageView tagImage = viewHolder.solvedImageView;
            // Made visible first, so a badge hidden with GONE on an earlier bind reappears; an
            // empty tag keeps it visible with its previous background.
            tagImage.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(tag)) {
                // A non-numeric tag makes Integer.parseInt throw NumberFormatException; numbers
                // other than 0, 1 and 2 hide the badge.
                switch (Integer.parseInt(tag)) {
                    // 已报名
                    case 0:
                        tagImage.setBackgroundResource(R.drawable.registed_bar);
                        break;
                    // 新
                    case 1:
                        tagImage.setBackgroundResource(R.drawable.new_bar);
                        break;
                    // 热
                    case 2:
                        tagImage.setBackgroundResource(R.drawable.hot_bar);
                        break;
                    default:
                        tagImage.setVisibility(View.GONE);
                        break;
                }
            }
        }

        bindState(ans.getState(), viewHolder.statusView);
    }

    /**
     * Maps states 1 to 5 to a label and a rounded background; any other value, including 0, shows
     * the zero string on the ended background. Example: state 4 shows activity_running on the
     * running background.
     */
    public static void bindState(int state, TextView stateTv) {

        String text;
        switch (state) {
            // 未开始
            case 1:

                text = getResString(R.string.activity_zero);
                stateTv.setBackgroundResource(R.drawable.activities_state_start_round_bg);
                break;
            // 报名中
            case 2:

                text = getResString(R.string.hot_register);
                stateTv.setBackgroundResource(R.drawable.activities_state_signup_round_bg);
                break;
            // 活动报名结束
            case 3:

                text = getResString(R.string.end_register);
                stateTv.setBackgroundResource(R.drawable.activities_state_signup_end_round_bg);
                break;
            // 活动进行中
            case 4:

                text = getResString(R.string.activity_running);
                stateTv.setBackgroundResource(R.drawable.activities_state_running_round_bg);
                break;
            // 活动结束
            case 5:

                text = getResString(R.string.activity_ended);
                stateTv.setBackgroundResource(R.drawable.activities_state_end_round_bg);
                break;
            default:
                text = getResString(R.string.zero);
                stateTv.setBackgroundResource(R.drawable.activities_state_end_round_bg);
                break;
        }
        stateTv.setText(text);
    }

    /**
     * Reads through AppApplication.instance, so that field must be set before any bind.
     */
    private static String getResString(int resId) {
        return AppApplication.instance.getResources().getString(resId);
    }
}
