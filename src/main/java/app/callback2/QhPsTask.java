/*
 * Throttled click handler for the QhPs screen's playback buttons, with kind fixed per button. Kind
 * 0 acts on the play button's label. Showing the play text, it starts the player if it is not
 * already playing, requests audio focus and relabels the button to stop. Showing the stop text, it
 * calls stopPlayback. Any other kind rewinds playback.
 */
package app.callback2;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;

import com.selviro.ai.R;
import com.selviro.ai.ui.QhPsActivity;

import app.audio.ThrottledClickListener;
import binding.QhPsBinding;

public final class QhPsTask extends ThrottledClickListener {

    public final int kind;
    public final QhPsActivity activity;

    public QhPsTask(QhPsActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onThrottledClick() {
        switch (kind) {
            case 0:
                final int initialType = QhPsActivity.initialType;
                // Start playing audio
                if (((QhPsBinding) activity.viewBinding).playButton.getText().toString().equals(activity.getString(R.string.play))) {
                    MediaPlayer mediaPlayer = activity.mediaPlayer;
                    if (mediaPlayer != null) {
                        if (!mediaPlayer.isPlaying()) {
                            activity.mediaPlayer.start();
                        }
                        // The focus request is built on the first play and cached on the activity.
                        // Its listener and handler come from the activity, so focus changes are
                        // delivered to that listener on that handler.
                        if (activity.audioFocusRequest == null) {
                            activity.audioFocusRequest = new AudioFocusRequest.Builder(2)
                                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(2).build())
                                    .setWillPauseWhenDucked(true)
                                    .setAcceptsDelayedFocusGain(true)
                                    .setOnAudioFocusChangeListener(activity.audioFocusListener, activity.handler)
                                    .build();
                        }
                        // Focus is requested on every play press, including when the player was
                        // already running.
                        activity.audioManager.requestAudioFocus(activity.audioFocusRequest);
                    }
                    ((QhPsBinding) activity.viewBinding).playButton.setText(R.string.stop);
                    return;
                }
                // Stop playing audio
                if (((QhPsBinding) activity.viewBinding).playButton.getText().toString().equals(activity.getString(R.string.stop))) {
                    activity.stopPlayback();
                    return;
                }
                break;
            default:
                final int initialType2 = QhPsActivity.initialType;
                activity.rewindPlayback();
                break;
        }
    }
}
