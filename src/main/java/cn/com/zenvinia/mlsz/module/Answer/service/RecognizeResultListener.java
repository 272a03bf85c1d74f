/*
 * Receives the whole recognized text of one finished dictation session.
 */
package cn.com.zenvinia.mlsz.module.Answer.service;

public interface RecognizeResultListener {
    public void onTextRecognized(String text);
}
