/*
 * Forwards MediaPlayer's seek-complete event to the MediaCallback in the holder's callback field,
 * read when the event fires, and does nothing while it is null.
 */
package app.audio;

import app.dispatch.ViewModelProvider;

import android.media.MediaPlayer;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final ViewModelProvider holder;

    public SeekCompleteListener(ViewModelProvider holder) {
        this.holder = holder;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        MediaCallback callback = (MediaCallback) holder.callback;
        if (callback != null) {
            callback.onSeekComplete();
        }
    }
}
