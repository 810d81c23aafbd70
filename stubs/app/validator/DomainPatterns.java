// Stand-in for fastjson2's JSON-schema domain checks, used by StringFormatValidator (kind 2).
package app.validator;

import java.net.IDN;
import java.util.regex.Pattern;

public final class DomainPatterns {
    /** Labels ending in a dot, then the top-level label (group 1). */
    public static final Pattern DOMAIN_PATTERN = Pattern.compile(
            "^(?:\\p{Alnum}(?>[\\p{Alnum}-]{0,61}\\p{Alnum})?\\.)+(\\p{Alpha}(?>[\\p{Alnum}-]{0,61}\\p{Alnum})?)\\.?$");
    private static final Pattern TLD_PATTERN = Pattern.compile("^\\.?(\\p{Alpha}{2,63}|xn--[\\p{Alnum}-]{1,59})$");

    private DomainPatterns() {
    }

    /** The domain in ASCII form (IDN); the text itself if it cannot be converted. */
    public static String normalize(String domain) {
        try {
            return IDN.toASCII(domain);
        } catch (IllegalArgumentException e) {
            return domain;
        }
    }

    /** True if label is a well-formed top-level domain label. */
    public static boolean isValid(String label) {
        return label != null && TLD_PATTERN.matcher(normalize(label)).matches();
    }
}
