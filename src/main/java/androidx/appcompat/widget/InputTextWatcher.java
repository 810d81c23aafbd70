package androidx.appcompat.widget;

/**
 * The shared input watcher of the register (kind 7) and retrieve-password (kind 8) screens: after
 * every edit in any of their four fields it re-checks the submit button and the get-code colour
 * (v1_2 does the checks for all the account screens).
 */
public final class InputTextWatcher extends v1_2 {
    public InputTextWatcher(Object activity, int kind) {
        super(activity, kind);
    }
}
