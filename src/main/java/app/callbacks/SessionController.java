package app.callbacks;

/** Owns the running session, if any; a stopped-notice stops it (see CallbackDispatcher.onStopped). */
public class SessionController {
    /** A session that can be stopped. */
    public interface Session {
        void stop();
    }

    public Session session;
}
