package app.audio;

import app.callback2.TaskDispatcher;

/**
 * The main thread's task dispatcher: the Handler of DefaultListenerHolder.defaultClickListener, so a
 * task posted here (the pay screen's timeout) is removed there too.
 */
public final class MainThreadHolder {
    public static final TaskDispatcher dispatcher = new TaskDispatcher(DefaultListenerHolder.defaultClickListener.target);

    private MainThreadHolder() {
    }
}
