package player;

/** The playback thread that sends a TargetMessage; messages for other threads are posted by it. */
public final class PlayerInternal {
}
