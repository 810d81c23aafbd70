// Stand-in for fastjson2's date parsing helper, used by StringFormatValidator (kinds 6, 7): delegates to
// fastjson2's DateUtils.
package app.util;

import com.alibaba.fastjson2.util.DateUtils;

import java.time.ZoneId;
import java.util.Date;

public final class DateTimeUtil {
    public static final ZoneId DEFAULT_ZONE = DateUtils.DEFAULT_ZONE_ID;

    private DateTimeUtil() {
    }

    public static long parseMillis(String text, ZoneId zoneId) {
        return DateUtils.parseMillis(text, zoneId);
    }

    public static Date parseDate(String text) {
        return DateUtils.parseDate(text);
    }
}
