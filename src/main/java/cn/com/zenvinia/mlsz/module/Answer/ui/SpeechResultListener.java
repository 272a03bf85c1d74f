/*
 * Callback that receives the text recognized from a voice recording.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

public interface SpeechResultListener {
    public abstract void onSpeechResult(String query);
}
