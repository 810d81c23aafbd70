package app.player;

/** A two-argument action (client, completion source) run against a connected service. */
public interface PlayerListener {
    void accept(Object client, Object completionSource);
}
