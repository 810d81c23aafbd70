package app.callback2;

import android.support.v4.media.session.q_2;

import com.selviro.ai.ui.AIHomeRecordCardActivity;

/**
 * Every kind value takes the same path, a requestRecordPermissions call with payload. The cast throws
 * ClassCastException unless the activity held there is an AIHomeRecordCardActivity.
 */
public final class AIHomeRecordCardRunnable implements Runnable {

    public final int kind;
    public final q_2 holder;
    public final q_2 payload;

    public AIHomeRecordCardRunnable(q_2 holder, q_2 payload, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AIHomeRecordCardActivity.requestRecordPermissions((AIHomeRecordCardActivity) holder.c, payload);
                break;
            default:
                AIHomeRecordCardActivity.requestRecordPermissions((AIHomeRecordCardActivity) holder.c, payload);
                break;
        }
    }
}
