/*
 * Logs each MediaPlayer error's what and extra codes through LogUtil; returning true marks it
 * handled, so no completion callback follows.
 */
package app.audio;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        LogUtil.logError("MediaPlayerUtil", "MediaPlayer error: what=" + i + ", extra=" + i2);
        return true;
    }
}
