/*
 * Maps a locale's two-letter country code to its calling code through a fixed table filled once in
 * the static block; a locale outside the table, or null, falls back to 86.
 */
package util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The international calling code for a locale's country (86 when the country is unknown). */
public final class RegionUtils {
    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        CODES.put("CN", 86);
        CODES.put("HK", 852);
        CODES.put("MO", 853);
        CODES.put("TW", 886);
        CODES.put("US", 1);
        // Codes need not be unique: the United States and Canada both give 1.
        CODES.put("CA", 1);
        CODES.put("GB", 44);
        CODES.put("DE", 49);
        CODES.put("FR", 33);
        CODES.put("IT", 39);
        CODES.put("ES", 34);
        CODES.put("RU", 7);
        CODES.put("JP", 81);
        CODES.put("KR", 82);
        CODES.put("SG", 65);
        CODES.put("MY", 60);
        CODES.put("TH", 66);
        CODES.put("VN", 84);
        CODES.put("ID", 62);
        CODES.put("PH", 63);
        CODES.put("IN", 91);
        CODES.put("AU", 61);
        CODES.put("NZ", 64);
        CODES.put("BR", 55);
        CODES.put("MX", 52);
    }

    private RegionUtils() {
    }

    public static int getRegionCode(Locale locale) {
        if (locale == null) {
            return 86;
        }
        // The country is uppercased first, so a locale built with "gb" still gives 44; a
        // language-only locale has an empty country and gets 86.
        Integer code = CODES.get(locale.getCountry().toUpperCase(Locale.ROOT));
        return code == null ? 86 : code;
    }
}
