/*
 * Runnable that, for every kind value, because its switch has only a default branch, calls
 * AIHomeActivity.requestAudioPermission with holder's c field cast to AIHomeActivity and with
 * extra.
 */
package app.callback2;

import com.selviro.ai.ui.AIHomeActivity;

public final class HomeActivityRunnable implements Runnable {
    public final int kind;
    public final android.support.v4.media.session.q_2 holder;
    public final android.support.v4.media.session.q_2 extra;

    public HomeActivityRunnable(android.support.v4.media.session.q_2 holder, android.support.v4.media.session.q_2 extra, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: AIHomeActivity.requestAudioPermission((AIHomeActivity) this.holder.c, this.extra);
        }
    }
}
