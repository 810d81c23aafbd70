package androidx.databinding;

import android.view.Choreographer;

import com.selviro.ai.ui.customview.PcmVisualizerView;

/**
 * A per-frame callback told apart by kind. Kind 1 drives PcmVisualizerView's animation: while the
 * view is running it is redrawn every frame (a frozen view keeps its picture and is not redrawn),
 * and the callback posts itself for the next frame until stopAnimating clears running.
 */
public final class t_2 implements Choreographer.FrameCallback {
    public final int kind;
    public final Object owner;

    public t_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        PcmVisualizerView view = (PcmVisualizerView) owner;
        if (!view.running) {
            return;
        }
        if (!view.frozen) {
            view.invalidate();
        }
        Choreographer.getInstance().postFrameCallback(this);
    }
}
