package app.recorder;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Recording playback screen part: the player, its position text and seek bar, ticked by
 * app.player.TaskRunnable kind 4 on handler.
 */
public class RecorderPlayerFragment extends Fragment {
    public MediaPlayer mediaPlayer;
    public TextView positionText;
    public SeekBar seekBar;
    public final Handler handler = new Handler(Looper.getMainLooper());
}
