package android.support.v4.media.session;

import android.media.session.MediaSession;

/** The session implementation q_2 picks on API 28. */
public class n_2 extends m_2 {

    public n_2(MediaSession session) {
        super(session);
    }
}
