package android.support.v4.media.session;

import android.media.session.MediaSession;

/** The session implementation q_2 picks on API 29 and later. */
public class o_2 extends n_2 {

    public o_2(MediaSession session) {
        super(session);
    }
}
