// Stand-in for fastjson2's JSON-schema IP address checks (ipv4, ipv6 and uuid formats), used by
// StringFormatValidator (kinds 2, 3, 4 and the default kind).
package app.util;

import java.util.UUID;

public final class HostValidator {
    public static final Class<?> TARGET_CLASS = UUID.class;

    private HostValidator() {
    }

    /** True if text, from index start on, is a dotted IPv4 address (four parts of 0 to 255). */
    public static boolean isIpv4(int start, String text) {
        if (text == null || start < 0 || start > text.length()) {
            return false;
        }
        String[] parts = text.substring(start).split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (part.isEmpty() || part.length() > 3 || (part.length() > 1 && part.charAt(0) == '0')) {
                return false;
            }
            for (int i = 0; i < part.length(); i++) {
                if (part.charAt(i) < '0' || part.charAt(i) > '9') {
                    return false;
                }
            }
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    /** True if text is an IPv6 address (hex groups, at most one "::", an IPv4 tail allowed). */
    public static boolean isIpv6(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        int gap = text.indexOf("::");
        if (gap >= 0 && text.indexOf("::", gap + 1) >= 0) {
            return false;
        }
        String[] groups = text.split(":", -1);
        int count = 0;
        for (int i = 0; i < groups.length; i++) {
            String group = groups[i];
            if (group.isEmpty()) {
                continue;
            }
            if (i == groups.length - 1 && group.indexOf('.') >= 0) {
                if (!isIpv4(0, group)) {
                    return false;
                }
                count += 2;
                continue;
            }
            if (group.length() > 4) {
                return false;
            }
            for (int j = 0; j < group.length(); j++) {
                if (Character.digit(group.charAt(j), 16) < 0) {
                    return false;
                }
            }
            count++;
        }
        if (gap < 0) {
            return count == 8 && !text.startsWith(":") && !text.endsWith(":");
        }
        if ((text.startsWith(":") && !text.startsWith("::")) || (text.endsWith(":") && !text.endsWith("::"))) {
            return false;
        }
        return count < 8;
    }
}
