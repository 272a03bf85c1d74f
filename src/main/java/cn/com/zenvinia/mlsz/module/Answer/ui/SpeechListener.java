/*
 * Forwards recognized speech to AnswerFragment.sendQuestion, where empty text raises a retry
 * toast.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

final class SpeechListener implements SpeechResultListener {
    final AnswerFragment fragment;
    SpeechListener(AnswerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onSpeechResult(String query) {
        fragment.sendQuestion(query);
    }
}
