package model;

/** What a voice-assistant command does: a common action, or opening a screen. */
public enum VoiceTaskType {
    COMMON,
    JUMP_ACTIVITY
}
