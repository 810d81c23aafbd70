package android.support.v4.media.session;

import android.media.session.MediaSession;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;

/**
 * The framework-session implementation of a MediaSessionCompat (MediaSessionImplApi21) under the
 * name q_2 keeps it by: a = the framework session, b = its token, f = the last metadata set,
 * d = setCallback.
 */
public class m_2 extends MediaSessionCompat.MediaSessionImplApi21 {
    public final MediaSession a;
    public final MediaSessionCompat.Token b;
    public MediaMetadataCompat f;

    public m_2(MediaSession session) {
        super(session);
        this.a = mSessionFwk;
        this.b = mToken;
    }

    public void d(MediaSessionCompat.Callback callback, Handler handler) {
        setCallback(callback, handler);
    }
}
