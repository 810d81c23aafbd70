package player;

/** What the player is playing now. */
public interface PlaybackState {
    Timeline getTimeline();

    int getWindowIndex();

    boolean isPlayingAd();

    long getPositionMs();

    int getAdGroupIndex();

    int getAdIndex();
}
