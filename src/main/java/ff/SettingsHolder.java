package ff;

/** Process-wide settings flags; App.onCreate clears isActive in the main process. */
public final class SettingsHolder {
    public static boolean isActive;

    private SettingsHolder() {
    }
}
