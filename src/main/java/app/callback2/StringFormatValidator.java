/*
 * Tests a value against one rule chosen by kind, so one class serves as many different Predicate
 * objects. Kinds 0 and 1 take a LanguageItem and a ResultItem. The rest take a String and check an
 * email address, IPv4, IPv6, a URI, a date-time, a date, a time, an ISO-8601 duration, or a 32- or
 * 36-character UUID form, and every kind outside 0 to 9 uses the UUID check. The date and time
 * checks read fixed layouts digit by digit and pass other strings to a library parser.
 */
package app.callback2;

import com.alibaba.fastjson2.JSONException;
import com.umeng.analytics.pro.a0_2;

import app.result.ResultItem;
import app.util.DateTimeUtil;
import app.util.HostValidator;
import app.validator.DomainPatterns;
import app.validator.InputPatterns;
import tts.LanguageItem;

import java.net.URI;
import java.net.URISyntaxException;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 按 kind 选择不同校验逻辑的谓词：语言过滤、非空、邮箱、IP、URI、日期时间、日期、时间、时长和 UUID 格式。
 */
public final class StringFormatValidator implements Predicate {

    /**
     * Fixed per instance; the value given to test must have the type its kind expects, or the cast
     * throws ClassCastException.
     */
    public final int kind;
    public StringFormatValidator(int kind) {
        this.kind = kind;
    }

    /**
     * Returns through result at the end, except that the email, URI and date-time branches can
     * return directly from inside the switch.
     */
    @Override
    public final boolean test(Object value) {
        boolean result;
        switch (this.kind) {
            case 0 -> {
                LanguageItem targetLanguage = (LanguageItem)value;
                // Passes unless the code is exactly cn_cantonese or sw; the comparison is
                // case-sensitive, and a null item throws NullPointerException.
                result = !"cn_cantonese".equals(targetLanguage.code) && !"sw".equals(targetLanguage.code);
            }
            case 1 -> result = Objects.nonNull((ResultItem)value);
            case 2 -> {  // 检测电子邮件地址格式
                String text = (String) value;
                result = false;
                // A null address or one ending in a dot fails at once; group 1 of EMAIL_PATTERN is
                // the local part, limited to 64 characters, and group 2 is the domain.
                if (text != null && !text.endsWith(".")) {
                    Matcher matcher0 = InputPatterns.EMAIL_PATTERN.matcher(text);
                    if (matcher0.matches()) {
                        String group0 = matcher0.group(1);
                        // 长度大于64返回false
                        if (group0.length() <= 64 && InputPatterns.LOCAL_PART_PATTERN.matcher(group0).matches()) {
                            String group1 = matcher0.group(2);
                            boolean isValidDomain = false;
                            // A domain that matches IP_LITERAL_PATTERN is decided only by the IPv4
                            // or IPv6 check on that match's group 1 and never reaches the domain
                            // rules.
                            Matcher matcher1 = InputPatterns.IP_LITERAL_PATTERN.matcher(group1);
                            if (matcher1.matches()) {
                                String group2 = matcher1.group(1);
                                return HostValidator.isIpv4(0, group2) || HostValidator.isIpv6(group2);
                            }
                            if (group1 == null) {
                                Pattern pattern = DomainPatterns.DOMAIN_PATTERN;
                            } else {
                                // The domain is normalized first, must then be at most 253
                                // characters and match DOMAIN_PATTERN, and its first capture group
                                // goes to DomainPatterns.isValid.
                                String group3 = DomainPatterns.normalize(group1);
                                if (group3.length() <= 253) {
                                    Matcher matcher2 = DomainPatterns.DOMAIN_PATTERN.matcher(group3);
                                    if (matcher2.matches()) {
                                        int groupCount = matcher2.groupCount();
                                        String[] groups = new String[groupCount];

                                        int i = 0;
                                        // Copies capture groups 1 to n into slots 0 to n-1,
                                        // because the array index is read before the pre-increment
                                        // passes i+1 to group.
                                        while (i < groupCount) {
                                            groups[i] = matcher2.group(++i);
                                        }
                                        isValidDomain = DomainPatterns.isValid(groups[0]);
                                    }
                                }
                            }
                            if (isValidDomain) {
                                return true;
                            }
                            // When the normalized form fails, the raw domain text gets a second
                            // check with DomainPatterns.isValid.
                            return DomainPatterns.isValid(group1);
                        }
                    }
                }
            }
            case 3 ->result = HostValidator.isIpv4(0, (String)value);
            case 4 -> result = HostValidator.isIpv6((String)value);
            case 5 ->  {
                // 检测URL格式
                String url = (String) value;
                result = false;

                // Accepts anything java.net.URI can parse, including relative references such as a
                // bare word, and rejects null, empty, or syntactically broken strings such as ones
                // with an unescaped space.
                if (url != null && !url.isEmpty()) {
                    try {
                        // 如果URL不符合标准格式，URI类的构造方法将抛出异常
                        new URI(url);
                        return true;
                    } catch (URISyntaxException ignored) {
                    }
                }
            }
            case 6 -> {
                String timeString = (String) value;
                result = false;
                ZoneId zoneId = DateTimeUtil.DEFAULT_ZONE;
                if (timeString != null && !timeString.isEmpty()) {
                    char ch0 = 0;

                    int y0, y1, y2, y3, M0, M1, d0, d1, H0, H1, m0, m1, s0, s1;
                    int year, month, day, hour, minute, second;

                    // The fast path needs exactly 19 characters laid out as yyyy-MM-dd, then a
                    // space or T, then HH:mm:ss; a string with that layout but a non-digit in a
                    // number slot fails without trying the parser.
                    if (timeString.length() == 19 && timeString.charAt(4) == '-' && timeString.charAt(7) == '-' && ((ch0 = timeString.charAt(10)) == ' ' || ch0 == 'T') && timeString.charAt(13) == ':' && timeString.charAt(16) == ':') {
                        y0 = timeString.charAt(0);
                        y1 = timeString.charAt(1);
                        y2 = timeString.charAt(2);
                        y3 = timeString.charAt(3);

                        M0 = timeString.charAt(5);
                        M1 = timeString.charAt(6);

                        d0 = timeString.charAt(8);
                        d1 = timeString.charAt(9);

                        H0 = timeString.charAt(11);
                        H1 = timeString.charAt(12);

                        m0 = timeString.charAt(14);
                        m1 = timeString.charAt(15);

                        s0 = timeString.charAt(17);
                        s1 = timeString.charAt(18);

                        // 48 to 57 are the character codes of the digits 0 to 9.
                        if (y0 >= 48 && y0 <= 57
                                && y1 >= 48 && y1 <= 57
                                && y2 >= 48 && y2 <= 57
                                && y3 >= 48 && y3 <= 57
                                && M0 >= 48 && M0 <= 57
                                && M1 >= 48 && M1 <= 57
                                && d0 >= 48 && d0 <= 57
                                && d1 >= 48 && d1 <= 57
                                && H0 >= 48 && H0 <= 57
                                && H1 >= 48 && H1 <= 57
                                && m0 >= 48 && m0 <= 57
                                && m1 >= 48 && m1 <= 57
                                && s0 >= 48 && s0 <= 57
                                && s1 >= 48 && s1 <= 57) {
                            year = y3 - 48 + a0_2.b(y2, 48, 10, a0_2.b(y1, 48, 100, (y0 - 48) * 1000));

                            // Each two-digit field is tens digit times ten plus units digit, so 09
                            // gives month 9; only upper limits are tested for these fields.
                            month = M1 - 48 + (M0 - 48) * 10;
                            day = d1 - 48 + (d0 - 48) * 10;

                            hour = H1 - 48 + (H0 - 48) * 10;
                            minute = m1 - 48 + (m0 - 48) * 10;
                            second = s1 - 48 + (s0 - 48) * 10;

                            // Day limits are 31, or 30 for April, June, September and November,
                            // and for February 29 in a leap year and 28 otherwise. A year
                            // divisible by 16 is leap when divisible by 4; otherwise it must be
                            // divisible by 4 and not by 100, which is the Gregorian rule, since a
                            // multiple of 100 is divisible by 16 exactly when it is divisible by
                            // 400. If year is 2024, 2024 mod 16 is 8 and 2024 is divisible by 4
                            // but not by 100, so day 29 of February passes. Hour may reach 24,
                            // minute 60 and second 61.
                            if (month <= 12) {
                                return (day <= 28 || day <= (month != 2
                                        ? (month != 9 && month != 4 && month != 6 && month != 11 ? 31 : 30) :
                                        ((year & 15) == 0
                                                ? (year & 3) == 0 :
                                                ((year & 3) == 0 && year % 100 != 0)) ? 29 : 28)) && hour <= 24 && minute <= 60 && second <= 61;
                            }
                        }
                        return false;
                    }
                    // Strings without the fixed layout go to DateTimeUtil.parseMillis in the
                    // default zone and pass only when the result is non-zero; a DateTimeException
                    // or JSONException from parsing means the string fails.
                    try {
                        long ms = DateTimeUtil.parseMillis(timeString, zoneId);
                        result = ms != 0;
                    } catch (DateTimeException | JSONException error) {
                        result = false;
                    }
                }
            }
            case 7 -> {
                String timeString = (String) value;
                result = false;
                ZoneId zoneId = DateTimeUtil.DEFAULT_ZONE;
                if (timeString != null && !timeString.isEmpty()) {
                    char y0;
                    char y1;
                    char y2;
                    char y3;
                    char M0;
                    char M1;
                    char d0;
                    char d1;

                    int year;
                    int month;
                    int day;
                    // Same digit and calendar rules as the date-time check, applied to a
                    // 10-character yyyy-MM-dd string; the digit tests sit in the same expression
                    // as the calendar limits, so a non-digit makes the whole result false.
                    if (timeString.length() == 10 && timeString.charAt(4) == '-' && timeString.charAt(7) == '-') {
                        y0 = timeString.charAt(0);
                        y1 = timeString.charAt(1);
                        y2 = timeString.charAt(2);
                        y3 = timeString.charAt(3);

                        M0 = timeString.charAt(5);
                        M1 = timeString.charAt(6);

                        d0 = timeString.charAt(8);
                        d1 = timeString.charAt(9);

                        year = y3 - 48
                                + a0_2.b(y2, 48, 10,
                                a0_2.b(y1, 48, 100, (y0 - 48) * 1000)
                        );
                        month = M1 - 48 + (M0 - 48) * 10;

                        day = d1 - 48 + (d0 - 48) * 10;
                        result = y0 >= 48 && y0 <= 57
                                && y1 >= 48 && y1 <= 57
                                && y2 >= 48 && y2 <= 57
                                && y3 >= 48 && y3 <= 57
                                && M0 >= 48 && M0 <= 57
                                && M1 >= 48 && M1 <= 57
                                && d0 >= 48 && d0 <= 57
                                && d1 >= 48 && d1 <= 57
                                && month <= 12 && (day <= 28 || day <= (month != 2
                                        ? (month != 9 && month != 4 && month != 6 && month != 11 ? 31 : 30)
                                        : ((year & 15) == 0
                                        ? (year & 3) == 0
                                        : ((year & 3) == 0 && year % 100 != 0)) ? 29 : 28));
                    } else if (timeString.length() >= 9 && timeString.length() <= 40) {
                        // Other strings of 9 to 40 characters go to DateTimeUtil.parseDate and
                        // pass when it returns non-null; shorter or longer ones stay false without
                        // parsing.
                        try {
                            result = DateTimeUtil.parseDate(timeString) != null;
                        } catch (DateTimeException | JSONException error) {
                            result = false;
                        }
                    }
                }
            }
            case 8 -> {
                String timeStringOne = (String) value;
                result = false;

                ZoneId zoneId = DateTimeUtil.DEFAULT_ZONE;
                if (timeStringOne != null && !timeStringOne.isEmpty()) {
                    int H0, H1, m0, m1, s0, s1, hour, minute, second;
                    // For an 8-character HH:mm:ss string, the leading hour digit must be 0 to 2
                    // (codes 48 to 50) and the leading minute and second digits 0 to 6 (48 to 54);
                    // then hour may be up to 24, minute up to 60 and second up to 61, so 25:00:00
                    // fails on the hour.
                    if (timeStringOne.length() == 8 && timeStringOne.charAt(2) == ':' && timeStringOne.charAt(5) == ':') {
                        H0 = timeStringOne.charAt(0);
                        H1 = timeStringOne.charAt(1);

                        m0 = timeStringOne.charAt(3);
                        m1 = timeStringOne.charAt(4);

                        s0 = timeStringOne.charAt(6);
                        s1 = timeStringOne.charAt(7);
                        result = H0 >= 48 && H0 <= 50
                                && H1 >= 48 && H1 <= 57
                                && m0 >= 48 && m0 <= 54
                                && m1 >= 48 && m1 <= 57
                                && s0 >= 48 && s0 <= 54
                                && s1 >= 48
                                && s1 <= 57
                                && H1 - 48 + (H0 - 48) * 10 <= 24
                                && m1 - 48 + (m0 - 48) * 10 <= 60
                                && s1 - 48 + (s0 - 48) * 10 <= 61;
                    } else {
                        // Any other form goes to LocalTime.parse, which takes ISO local times such
                        // as 10:15 or 10:15:30.5; its DateTimeParseException means the string
                        // fails.
                        try {
                            LocalTime.parse(timeStringOne);
                            result = true;
                        } catch (DateTimeParseException error) {
                            result = false;
                        }
                    }
                }
            }
            case 9 -> {
                String text = (String)value;
                result = false;

                // Accepts ISO-8601 durations that Duration.parse reads, such as PT15M or P2DT3H4M;
                // null and empty strings are false.
                if (text != null && !text.isEmpty()) {
                    try {
                        Duration.parse(text);
                        result = true;
                    } catch (DateTimeParseException error) {
                        result = false;
                    }
                }}
            default -> {
                // 32位十六进制或带连字符的36位UUID
                String text = (String)value;
                Class cls = HostValidator.TARGET_CLASS;
                result = false;
                if (text != null) {
                    boolean valid;
                    int index;
                    char ch;
                    // A 32-character string passes when every character is 0 to 9, A to F or a to
                    // f; the labelled block jumps to the invalid branch for letters past f, and
                    // the inner break ends the loop for other characters.
                    if (text.length() == 32) {
                        valid = true;
                        index = 0;

                        while (index < 32) {
                            hexCheck: {
                                ch = text.charAt(index);
                                if ((ch < '0' || ch > '9') && (ch < 'A' || ch > 'F')) {
                                    if (ch >= 'a') {
                                        if (ch > 'f') {
                                            break hexCheck;
                                        }
                                    } else if (ch < 'a' || ch > 'f') {
                                        valid = false;
                                        break;
                                    }
                                }

                                ++index;
                                continue;
                            }

                            valid = false;
                            break;
                        }

                        result = valid;
                    } else if (text.length() == 36) {
                        // A 36-character string needs a hyphen at indexes 8, 13, 18 and 23 and a
                        // hex digit of either case everywhere else, the 8-4-4-4-12 layout; any
                        // other length is false.
                        valid = true;
                        index = 0;

                        while (true) {
                            if (index >= 36) {
                                result = valid;
                                break;
                            }

                            uuidCheck: {
                                ch = text.charAt(index);
                                if (index != 8 && index != 13 && index != 18 && index != 23) {
                                    if ((ch < '0' || ch > '9') && (ch < 'A' || ch > 'F')) {
                                        if (ch >= 'a') {
                                            if (ch > 'f') {
                                                break uuidCheck;
                                            }
                                        } else if (ch < 'a' || ch > 'f') {
                                            valid = false;
                                            break;
                                        }
                                    }
                                } else if (ch != '-') {
                                    valid = false;
                                    break;
                                }

                                ++index;
                                continue;
                            }

                            valid = false;
                            break;
                        }

                        result = valid;
                    } else {
                        result = false;
                    }
                }
            }
        }

        return result;
    }
}
