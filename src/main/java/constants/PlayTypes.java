package constants;

/** The voice-translation player modes stored under "vt_play_type". */
public final class PlayTypes {
    public static final int PLAY_TYPE_DEFAULT = RecordModeConstants.DEFAULT_PLAY_TYPE;
    public static final int PLAY_TYPE_ALT = 1;

    private PlayTypes() {
    }
}
