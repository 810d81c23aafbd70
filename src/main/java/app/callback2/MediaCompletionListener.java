/*
 * Completion listener in which kind sets both the action and the type target must have. Kind 0
 * rewinds a QhPsActivity's playback, kind 1 stops and releases the MediaPlayer held as target, and
 * any other kind passes the event to the MediaCallback that a ViewModelProvider holds.
 */
package app.callback2;

import android.media.MediaPlayer;

import com.selviro.ai.ui.QhPsActivity;

import app.audio.MediaCallback;
import app.dispatch.ViewModelProvider;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int kind;
    public final Object target;

    public MediaCompletionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (kind) {
            case 0:
                {
                    QhPsActivity activity = (QhPsActivity) target;
                    final int initialType = QhPsActivity.initialType;
                    activity.rewindPlayback();
                }
                break;
            case 1:
                {
                    // Release the player held by this listener
                    MediaPlayer player = (MediaPlayer) target;
                    // After release this MediaPlayer cannot be used again; further playback needs
                    // a new instance.
                    player.stop();
                    player.release();
                }
                break;
            default:
                {
                    ViewModelProvider helper = (ViewModelProvider) target;
                    // With no callback set, the event is dropped. Otherwise onProgress(100)
                    // follows onCompletion, so the end is reported as full progress.
                    if (helper.callback != null) {
                        ((MediaCallback) helper.callback).onCompletion();
                        ((MediaCallback) helper.callback).onProgress(100);
                    }
                }
                break;
        }
    }
}
