package app.session;

/** Told when a running session has stopped. */
public interface SessionListener {
    void onStopped();
}
