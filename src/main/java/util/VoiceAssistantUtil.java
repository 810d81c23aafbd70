package util;

import app.picture.LocaleUtils2;

/**
 * Whether the voice assistant (wake word and commands, a Mandarin engine) is offered: in a
 * Chinese locale, the same default ToggleSettingListener gives the wake-up switch.
 */
public final class VoiceAssistantUtil {

    private VoiceAssistantUtil() {
    }

    public static boolean isSupported() {
        return LocaleUtils2.isDomestic();
    }
}
