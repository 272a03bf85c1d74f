/*
 * Relays iFlytek recognizer events into its owner, VoiceToWord. Volume levels go to
 * owner.volumeListener. Each result fragment is parsed with VoiceToWord.parseResult and appended
 * to owner.resultBuffer, and on the final fragment the whole buffer goes to owner.resultListener
 * and is then replaced. Both listener fields are public with no default value, so they must be set
 * before the recognizer starts sending events.
 */
package cn.com.zenvinia.mlsz.module.Answer.service;

import android.os.Bundle;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

final class SpeechRecognizerListener implements RecognizerListener {
    final VoiceToWord owner;

    SpeechRecognizerListener(final VoiceToWord owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onVolumeChanged(final int volume, final byte[] data) {
        // The raw audio bytes are dropped; only the level number is forwarded.
        owner.volumeListener.onVolumeLevel(volume);
    }

    /**
     * 开始录音
     * onBeginOfSpeech 开始说话
     */
    @Override
    public final void onBeginOfSpeech() {
        System.out.println("开始说话");
    }

    /**
     * 结束录音
     * onEndOfSpeech 结束说话
     */
    @Override
    public final void onEndOfSpeech() {
        System.out.println("结束说话");
    }

    /**
     * 语音听写结果回调，完整的识别内容是多次结果的累加；
     * isLast等于true时会话结束。
     */
    @Override
    public final void onResult(RecognizerResult result, boolean isLast) {
        // A fragment that is empty or cannot be parsed becomes "" or partial text, so appending it
        // never throws here.
        final String argCollect = VoiceToWord.parseResult(result.getResultString());
        owner.resultBuffer.append(argCollect);

        // Example: fragments "今天" then "天气", the second with isLast true, deliver "今天天气" once; the
        // buffer then starts empty for the next session.
        if (isLast) {
            owner.resultListener.onTextRecognized(owner.resultBuffer.toString());
            owner.resultBuffer = new StringBuilder();
        }
    }

    @Override
    public final void onError(final SpeechError speechError) {
        // Errors are only printed. The buffer is reset, so text from an unfinished session
        // does not carry over to the next one.
        owner.resultBuffer = new StringBuilder();
        System.out.println(speechError.getPlainDescription(true));
    }

    @Override
    public final void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
    }
}
