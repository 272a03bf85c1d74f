/*
 * Receives the init result of the iFlytek dialog that VoiceToWord creates, and only logs failures.
 */
package cn.com.zenvinia.mlsz.module.Answer.service;

import cn.com.zenvinia.library.utils.LogUtils;

import com.iflytek.cloud.InitListener;

final class SpeechInitListener implements InitListener {
    final VoiceToWord owner;

    SpeechInitListener(final VoiceToWord owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onInit(final int code) {
        // Zero counts as success and is ignored; any other code is logged with the code appended.
        if (code != 0) {
            LogUtils.error("科大讯飞", "初始化失败，错误码：" + code);
        }
    }
}
