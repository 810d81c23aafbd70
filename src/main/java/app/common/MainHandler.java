package app.common;

import app.audio.DefaultListenerHolder;
import app.callback2.CallbackAdapter;

/** Posts tasks to the main thread (the shared main-looper CallbackAdapter). */
public final class MainHandler {
    public static final CallbackAdapter instance = DefaultListenerHolder.instance;

    private MainHandler() {
    }
}
