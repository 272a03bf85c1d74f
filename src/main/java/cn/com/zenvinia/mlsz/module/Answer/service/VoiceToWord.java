/*
 * Wraps iFlytek dictation for the answer feature. The constructor builds a RecognizerDialog tied
 * to initListener. The public listener fields and resultBuffer are the state that
 * SpeechRecognizerListener reads and replaces while recognition runs. parseResult turns one
 * iFlytek JSON fragment into plain text.
 */
package cn.com.zenvinia.mlsz.module.Answer.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 科大讯飞接口
 */
public class VoiceToWord extends Activity {
    //语音听写UI
    private RecognizerDialog dialog;
    public SpeechRecognizer recognizer;

    public VolumeChangeListener volumeListener;
    public RecognizeResultListener resultListener;

    private RecognizerDialogListener dialogListener = null; // 听写Dialog回调
    public RecognizerListener recognizerListener = new SpeechRecognizerListener(this);  //语音识别状态监听

    /**
     * Field initializers run before the constructor body, so initListener is already non-null when
     * the constructor passes it to RecognizerDialog.
     */
    public InitListener initListener = new SpeechInitListener(this); //语音识别初始化完成监听

    /**
     * Package-private so that SpeechRecognizerListener can append to it and swap it for a new
     * builder after each session or error.
     */
    StringBuilder resultBuffer = new StringBuilder();

    public VoiceToWord(Context context) {
        //初始化听写Dialog
        dialog = new RecognizerDialog(context, initListener);
    }


    /**
     * 解析语音识别结果
     */
    public static String parseResult(String json) {
        // TextUtils.isEmpty also catches null, so both null and "" return an empty string.
        if (TextUtils.isEmpty(json)) return "";

        StringBuffer str = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joMain = new JSONObject(tokener);
            // Expects {"ws":[{"cw":[{"w":...}]},...]} and takes only the first candidate of each
            // word. For example, {"ws":[{"cw":[{"w":"你"}]},{"cw":[{"w":"好"}]}]} gives "你好".
            JSONArray jaWord = joMain.getJSONArray("ws");
            int ci = 0;
            while (ci < jaWord.length()) {
                JSONArray jaChWord = jaWord.getJSONObject(ci++).getJSONArray("cw");
                str.append(jaChWord.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str.toString();
    }
}
