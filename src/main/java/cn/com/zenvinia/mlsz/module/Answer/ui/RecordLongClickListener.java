/*
 * Starts a voice recording when the AudioRecordButton is long-pressed. It clears the cancel flag,
 * marks recording as started, creates and starts a new speech recognizer, and builds and shows a
 * new recording dialog in the shared holder. Only after that does it let move events change state.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Answer.service.VoiceToWord;
import cn.com.zenvinia.mlsz.module.Answer.service.WaitDialogHolder;

import com.iflytek.cloud.SpeechRecognizer;

final class RecordLongClickListener implements View.OnLongClickListener {
    final AudioRecordButton button;

    RecordLongClickListener(AudioRecordButton button) {
        this.button = button;
    }

    @Override
    public final boolean onLongClick(View v) {
        button.cancelled = false;
        button.recordingStarted = true;
        AudioRecordButton btn = button;
        // 开始语音识别
        VoiceToWord recognizer = btn.voiceToWord;
        recognizer.recognizer = null;
        // A new recognizer is created on every press, with the VoiceToWord object as its context
        // and its init listener.
        recognizer.recognizer = SpeechRecognizer.createRecognizer(recognizer, recognizer.initListener);
        recognizer.recognizer.setParameter("domain", "iat");
        // vad_bos and vad_eos set both silence timeouts, before speech starts and after it ends,
        // to 10000 milliseconds.
        recognizer.recognizer.setParameter("vad_bos", "10000");
        recognizer.recognizer.setParameter("vad_eos", "10000");
        recognizer.recognizer.setParameter("language", "zh_cn");
        recognizer.recognizer.setParameter("accent", "mandarin");
        recognizer.recognizer.startListening(recognizer.recognizerListener);
        // 显示录音对话框
        WaitDialogHolder dialogHolder = btn.recordDialog;
        dialogHolder.dialog = new Dialog(dialogHolder.context, R.style.Theme_audioDialog);
        View contentView = LayoutInflater.from(dialogHolder.context).inflate(R.layout.talk_dialog_manager, null);
        dialogHolder.dialog.setContentView(contentView);
        dialogHolder.loadingIcon = (ImageView) dialogHolder.dialog.findViewById(R.id.dialog_icon);
        dialogHolder.closeIcon = (ImageView) dialogHolder.dialog.findViewById(R.id.dialog_voice);
        dialogHolder.messageView = (TextView) dialogHolder.dialog.findViewById(R.id.recorder_dialogtext);
        dialogHolder.dialog.show();
        // dismissRecordDialog dismisses only while this flag is true.
        dialogHolder.dismissed = true;
        // Set last, so move events switch states only once the dialog and its views exist.
        btn.recordActive = true;
        return false;
    }
}
