/*
 * Forwards MediaPlayer's prepared event to the MediaCallback in the holder's callback field, read
 * when the event fires; nothing happens while that field is null.
 */
package app.audio;

import app.dispatch.ViewModelProvider;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final ViewModelProvider holder;

    public PreparedListener(ViewModelProvider holder) {
        this.holder = holder;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaCallback callback = (MediaCallback) holder.callback;
        if (callback != null) {
            callback.onPrepared();
        }
    }
}
