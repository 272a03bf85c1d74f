/*
 * Receives the input volume level that SpeechRecognizerListener forwards from each iFlytek volume
 * event.
 */
package cn.com.zenvinia.mlsz.module.Answer.service;

public interface VolumeChangeListener {
    public void onVolumeLevel(int level);
}
