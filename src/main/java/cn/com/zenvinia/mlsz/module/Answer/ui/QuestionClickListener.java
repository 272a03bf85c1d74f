/*
 * Passes a tapped question row's question to the adapter's selection listener. It captures the
 * adapter rather than the listener, so whichever listener is set at click time gets the call.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudAnswer$CommonQuestionsAns;

final class QuestionClickListener implements View.OnClickListener {
    final CommonQuestionAdapter adapter;
    
    final CloudAnswer$CommonQuestionsAns question;
    
    QuestionClickListener(CommonQuestionAdapter commonQuestionAdapter, CloudAnswer$CommonQuestionsAns commonQuestionsAns) {
        adapter = commonQuestionAdapter;
        question = commonQuestionsAns;
    }
    
    @Override
    public void onClick(View view) {
        adapter.listener.onQuestionSelected(question);
    }
}
