package android.support.v4.media.session;

import android.content.Context;

/** The controller q_2 makes for its session's token (holds a MediaControllerCompat). */
public final class f_2 {
    public final MediaControllerCompat controller;

    public f_2(Context context, MediaSessionCompat.Token token) {
        this.controller = new MediaControllerCompat(context, token);
    }
}
