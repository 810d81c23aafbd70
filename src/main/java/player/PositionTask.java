package player;

import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIImageUnderstandingActivity;

/**
 * Scrolls a screen's message list to the given position (the last item after a new message):
 * kind 2 the drawing list, 3 the image-understanding chat. A negative position (empty list)
 * does nothing.
 */
public final class PositionTask implements Runnable {
    public final int position;
    public final int kind;
    public final Object activity;

    public PositionTask(int position, int kind, Object activity) {
        this.position = position;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (position < 0) {
            return;
        }
        switch (kind) {
            case 2:
                ((AIDrawActivity) activity).viewBinding.smallType.scrollToPosition(position);
                break;
            case 3:
                ((AIImageUnderstandingActivity) activity).viewBinding.chatRecyclerView.scrollToPosition(position);
                break;
            default:
                break;
        }
    }
}
