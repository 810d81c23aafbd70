package app.picture;

import java.util.regex.Pattern;

/** String checks of the companion app: emptiness and whole-string regex matches. */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean matchesRegex(CharSequence s, String regex) {
        return s != null && Pattern.matches(regex, s);
    }
}
