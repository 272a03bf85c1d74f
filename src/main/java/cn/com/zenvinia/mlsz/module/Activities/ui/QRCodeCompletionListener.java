/*
 * Seeks the media player back to position zero whenever playback completes, so the next start
 * plays from the beginning.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.media.MediaPlayer;

final class QRCodeCompletionListener implements MediaPlayer.OnCompletionListener {

    final QRCodeActivity activity;

    QRCodeCompletionListener(QRCodeActivity act) {
        activity = act;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
