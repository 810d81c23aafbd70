package app.callbacks;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.RecordSummaryActivity;

/**
 * The playback bar of the summary screens (kind 1 call summary, 2 card record summary, 3 record
 * summary): dragging it seeks the screen's player to the same share of the audio; the bar runs
 * 0 to 100, as the players report their progress.
 */
public class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object activity;

    public ProgressChangeListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    private MediaPlayer player() {
        switch (kind) {
            case 1:
                return ((CallTransSummaryActivity) activity).mediaPlayerHolder.mediaPlayer;
            case 2:
                return (MediaPlayer) ((CardRecordSummaryActivity) activity).audioPlayer.mediaPlayer;
            default:
                return ((RecordSummaryActivity) activity).playerHolder.mediaPlayer;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        MediaPlayer player = player();
        if (player != null) {
            int max = seekBar.getMax() > 0 ? seekBar.getMax() : 100;
            player.seekTo((int) ((long) player.getDuration() * progress / max));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
