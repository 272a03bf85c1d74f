/*
 * Press-and-hold voice input button. A long press, handled by RecordLongClickListener, starts
 * speech recognition and shows the recording dialog. Finger movement then switches between a
 * recording state (2) and a cancel state (3). Release stops listening, notes whether it ended in
 * cancel, dismisses the dialog and resets to idle (1). The volume callback refreshes the dialog
 * image, and recognized text goes to the result listener unless the recording was cancelled.
 * Fields are package-private so the long-click listener can write them.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Answer.service.RecognizeResultListener;
import cn.com.zenvinia.mlsz.module.Answer.service.VoiceToWord;
import cn.com.zenvinia.mlsz.module.Answer.service.VolumeChangeListener;
import cn.com.zenvinia.mlsz.module.Answer.service.WaitDialogHolder;

public class AudioRecordButton extends Button implements
        VolumeChangeListener,
        RecognizeResultListener {
    /**
     * Touch state: 1 idle, 2 recording, 3 cancel-on-release. It is changed only through setState,
     * so dialog updates run once per change.
     */
    private int state = 1;

    boolean recordActive = false;

    VoiceToWord voiceToWord = null;

    private SpeechResultListener audioFinishRecorderListener;

    /**
     * Set when the finger is lifted in the cancel state, and cleared only by the next long press
     * rather than by resetState. A result that arrives after a cancelled release is therefore
     * still dropped.
     */
    boolean cancelled = false;

    /**
     * is recording started ?
     */
    boolean recordingStarted;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        voiceToWord = new VoiceToWord(context);
        voiceToWord.volumeListener = this;
        voiceToWord.resultListener = this;
        recordDialog = new WaitDialogHolder(getContext());
        setOnLongClickListener(new RecordLongClickListener(this));
    }

    /**
     * reset recording state
     */
    private void resetState() {
        recordActive = false;
        // setState(1) has no case of its own, so it only records the idle state and leaves the
        // dialog alone.
        setState(1);
        recordingStarted = false;
    }

    /**
     * when audio finished recording, will give back result.
     */
    public void setAudioFinishRecorderListener(
            SpeechResultListener audioFinishRecorderListener) {
        this.audioFinishRecorderListener = audioFinishRecorderListener;
    }

    /**
     * Dialog when recording voice;
     */
    WaitDialogHolder recordDialog;

    /**
     * Maps the level onto drawables v1 to v7 by name lookup: 0 or below gives v1, above 7 gives
     * v7, and anything between uses its own number, so 4 gives v4. Nothing happens unless the
     * recording dialog is showing.
     */
    @Override
    public final void onVolumeLevel(int level) {
        if (recordDialog.dialog == null
                || !recordDialog.dialog.isShowing()) {
            return;
        }
        int resId;
        if (level <= 0) {
            resId = recordDialog.context.getResources().getIdentifier(
                    "v1", "drawable", recordDialog.context.getPackageName());
        } else if (level > 7) {
            resId = recordDialog.context.getResources().getIdentifier(
                    "v7", "drawable", recordDialog.context.getPackageName());
        } else {
            resId = recordDialog.context.getResources().getIdentifier(
                    "v" + level, "drawable", recordDialog.context.getPackageName());
        }
        recordDialog.closeIcon.setImageResource(resId);
    }

    /**
     * RecordLongClickListener sets the holder's dismissed flag to true right after showing the
     * dialog, so this only dismisses a dialog opened by a long press.
     */
    public final void dismissRecordDialog() {
        if (recordDialog.dismissed) {
            recordDialog.dismiss();
        }
    }

    /**
     * The new value is stored before the dialog checks. If no dialog is showing, the state still
     * changes but the visuals are skipped. Case 2 also requires recordActive, which is still false
     * on the initial ACTION_DOWN.
     */
    private void setState(int stateHalf) {
        if (state != stateHalf) {
            state = stateHalf;
            switch (state) {
                case 2:
                    if (recordActive) {
                        if (recordDialog.dialog == null
                                || !recordDialog.dialog.isShowing()) {
                            return;
                        }
                        recordDialog.loadingIcon.setVisibility(View.VISIBLE);
                        recordDialog.closeIcon.setVisibility(View.VISIBLE);
                        recordDialog.messageView.setVisibility(View.VISIBLE);
                        recordDialog.loadingIcon.setImageResource(R.drawable.recorder);
                        recordDialog.messageView.setText("手指上滑，取消发送");
                    }
                    break;
                case 3:// cancel mode.
                    // 显示cancel，隐藏声音图标
                    if (recordDialog.dialog == null
                            || !recordDialog.dialog.isShowing()) {
                        return;
                    }
                    recordDialog.loadingIcon.setVisibility(View.VISIBLE);
                    recordDialog.closeIcon.setVisibility(View.GONE);
                    recordDialog.messageView.setVisibility(View.VISIBLE);
                    recordDialog.loadingIcon.setImageResource(R.drawable.cancel);
                    recordDialog.messageView.setText("取消");
                    break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setState(2);// change 1 to 2
                break;
            case MotionEvent.ACTION_MOVE:
                if (recordActive) {
                    if (wantToCancel(x, y)) {
                        setState(3);
                    } else {
                        setState(2);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Released without a long press: recording never began, so only the state is
                // reset.
                if (!recordingStarted) {
                    resetState();
                    return super.onTouchEvent(event);
                }
                if (voiceToWord.recognizer.isListening()) {
                    voiceToWord.recognizer.stopListening();
                }
                if (state == 3) {
                    cancelled = true;
                }
                recordDialog.dismiss();
                resetState();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onPreDraw() {
        return false;
    }

    /**
     * True when the finger leaves the button horizontally or goes more than 50 pixels above or
     * below it. With a height of 100, y = -60 or y = 151 cancels, while y = 140 does not.
     */
    private boolean wantToCancel(int x, int y) {
        return x < 0 || x > getWidth()
                || y < -50 || y > getHeight() + 50;
    }

    /**
     * Text is passed on, and the dialog dismissed, only when a listener is set and the last
     * recording was not released in cancel mode; otherwise it is dropped.
     */
    @Override
    public final void onTextRecognized(String text) {
        if (audioFinishRecorderListener != null) {
            if (!cancelled) {
                audioFinishRecorderListener.onSpeechResult(text);
                dismissRecordDialog();
            }
        }
    }
}
