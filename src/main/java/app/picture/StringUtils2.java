package app.picture;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * String checks of the AI module: emptiness, regex matches, language-pair rules, and the
 * clean-up applied to model and recognition text before it is shown or sent on.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isBlankText(CharSequence s) {
        return isBlank(s);
    }

    public static boolean matches(CharSequence s, String regex) {
        return s != null && Pattern.matches(regex, s);
    }

    public static boolean isSame(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isSameLanguage(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /** A pair with a missing side cannot be recognised. */
    public static boolean isInvalid(String a, String b) {
        return isEmpty(a) || isEmpty(b);
    }

    /**
     * True when the pair may be used with respect to the restricted language: it is on neither
     * side, or the other side is Mandarin ("cn").
     */
    public static boolean supportsLanguage(String a, String b, String restricted) {
        if (!restricted.equals(a) && !restricted.equals(b)) {
            return true;
        }
        return "cn".equals(a) || "cn".equals(b);
    }

    public static boolean excludes(String a, String b, String restricted) {
        return supportsLanguage(a, b, restricted);
    }

    public static boolean neitherEquals(String a, String b, String restricted) {
        return supportsLanguage(a, b, restricted);
    }

    public static boolean isUnsupportedPair(String a, String b, String restricted) {
        return supportsLanguage(a, b, restricted);
    }

    /**
     * Trims the text and drops a Markdown code fence around it ("```markdown" ... "```"), as
     * model replies often come wrapped; null gives "".
     */
    public static String normalize(String s) {
        if (s == null) {
            return "";
        }
        String t = s.trim();
        if (t.startsWith("```")) {
            int nl = t.indexOf('\n');
            t = nl < 0 ? "" : t.substring(nl + 1);
        }
        if (t.endsWith("```")) {
            t = t.substring(0, t.length() - 3);
        }
        return t.trim();
    }

    public static String format(String s) {
        return normalize(s);
    }

    public static String clean(String s) {
        return normalize(s);
    }

    public static String cleanText(String s) {
        return normalize(s);
    }

    public static String trimText(String s) {
        return normalize(s);
    }

    public static String extractText(String s) {
        return normalize(s);
    }
}
