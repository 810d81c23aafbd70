/*
 * Static helpers that turn the EQ lists into one text column and back again. join writes the
 * elements with a comma between each pair, and split breaks the text up again, so a list survives
 * a round trip.
 */
package com.dalravik.shesheng.database;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the EQ frequency and gain lists as comma-separated text. A null list is stored as NULL.
 */
public class Converters {

    public static String listIntToStr(List<Integer> list) {
        return join(list);
    }

    public static String listFloatToStr(List<Float> list) {
        return join(list);
    }

    /**
     * Each comma-separated part is parsed separately, so text such as "1,,2" throws
     * NumberFormatException on the empty middle part.
     */
    public static List<Integer> strToListInt(String str) {
        if (str == null) return null;
        List<Integer> list = new ArrayList<>();
        for (String s : split(str)) list.add(Integer.parseInt(s));
        return list;
    }

    public static List<Float> strToListFloat(String str) {
        if (str == null) return null;
        List<Float> list = new ArrayList<>();
        for (String s : split(str)) list.add(Float.parseFloat(s));
        return list;
    }

    private static String join(List<?> list) {
        if (list == null) return null;
        StringBuilder sb = new StringBuilder();
        for (Object o : list) {
            // The comma goes only between elements, so [31, 62] gives "31,62" and a one-element
            // list has no comma.
            if (sb.length() > 0) sb.append(',');
            sb.append(o);
        }
        return sb.toString();
    }

    private static String[] split(String str) {
        // Empty text means an empty list. Without this check, "".split(",") would yield one empty
        // part, and that part would fail to parse.
        return str.isEmpty() ? new String[0] : str.split(",");
    }
}
