// Stand-in for fastjson2's JSON-schema email patterns, used by StringFormatValidator (kind 2).
package app.validator;

import java.util.regex.Pattern;

public final class InputPatterns {
    /** Group 1 is the local part, group 2 the domain. */
    public static final Pattern EMAIL_PATTERN = Pattern.compile("^(.+)@(\\S+)$");
    private static final String WORD = "(((\\\\.)|[^\\s\\p{Cntrl}\\(\\)<>@,;:'\\\\\\\"\\.\\[\\]]|')+|(\"(\\\\\"|[^\"])*\"))";
    public static final Pattern LOCAL_PART_PATTERN = Pattern.compile("^\\s*" + WORD + "(\\." + WORD + ")*$");
    /** A bracketed IP literal: group 1 is the address. */
    public static final Pattern IP_LITERAL_PATTERN = Pattern.compile("^\\[(.*)\\]$");

    private InputPatterns() {
    }
}
