/*
 * On selection, puts the question's content into a result Intent under the activity's key, sets
 * RESULT_OK and finishes the activity, so the caller receives the chosen text. Any Throwable
 * raised along the way is printed, not rethrown.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.app.Activity;
import android.content.Intent;

import cn.com.zenvinia.mlsz.protocol.CloudAnswer$CommonQuestionsAns;

final class QuestionResultHandler implements QuestionSelectListener {
    final CommonQuestionActivity activity;
    
    QuestionResultHandler(CommonQuestionActivity commonQuestionActivity) {
        activity = commonQuestionActivity;
    }
    
    @Override
    public void onQuestionSelected(CloudAnswer$CommonQuestionsAns question) {
        try {
            Intent data = new Intent();
            data.putExtra(CommonQuestionActivity.commonQuestionBeanKey, question.getContent());
            // The result must be set before finish, so that it is delivered with the closing
            // activity.
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
        catch (Throwable except) {
            except.printStackTrace();
        }
    }
}
