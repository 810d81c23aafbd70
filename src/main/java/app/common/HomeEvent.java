package app.common;

/** Events the home screens post to each other through EventUtils. */
public enum HomeEvent {
    /** The voice-assistant dialog over the record-card home was dismissed. */
    DIALOG_DISMISSED
}
