package cn.com.zenvinia.mlsz.start;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's media player: a phone plays the sound file it is given (the app's raw beep);
 * Robolectric's player refuses any source it was not told of. Here every source is a short sound
 * (the length of the app's beep) that is ready at once.
 */
@Implements(MediaPlayer.class)
public class PhoneMediaPlayer extends ShadowMediaPlayer {
    private static final int SOUND_MS = 150;

    @Override
    public void doSetDataSource(DataSource dataSource) {
        if (getMediaInfo(dataSource) == null) {
            addMediaInfo(dataSource, new MediaInfo(SOUND_MS, 0));
        }
        super.doSetDataSource(dataSource);
    }
}
