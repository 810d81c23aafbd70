package android.support.v4.media.session;

/** The session callback q_2 installs: the default MediaSessionCompat.Callback, which handles nothing. */
public class h extends MediaSessionCompat.Callback {
}
