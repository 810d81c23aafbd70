package app.config;

/** Constants of the AI module's licence cache. */
public final class AIConstants {
    /**
     * The call-translation type a cached licence holds before the server has said anything
     * about call translation (also the default of a missing entry); such a cache is dropped.
     */
    public static final int CALL_TRANS_AVAILABLE = -1;

    private AIConstants() {
    }
}
