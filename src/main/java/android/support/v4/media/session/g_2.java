package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;

/** Makes q_2's framework session on API 29 and later (with an empty session-info bundle). */
public final class g_2 {

    private g_2() {
    }

    public static MediaSession a(Context context) {
        return new MediaSession(context, "MediaSessionManager", null);
    }
}
