package task;

import com.dalravik.shesheng.viewmodel.WhiteNoisePlayViewModel;

/** Work posted to the main thread; kind 1 stops the white-noise player (the sleep timer ran out). */
public final class MainThreadRunnable implements Runnable {
    public final int kind;

    public MainThreadRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            WhiteNoisePlayViewModel.StopMusicWorker.stopPlayback();
        }
    }
}
