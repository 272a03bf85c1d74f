/*
 * Callback through which a question row reports the question the user picked.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import cn.com.zenvinia.mlsz.protocol.CloudAnswer$CommonQuestionsAns;

interface QuestionSelectListener {
    public void onQuestionSelected(CloudAnswer$CommonQuestionsAns question);
}
