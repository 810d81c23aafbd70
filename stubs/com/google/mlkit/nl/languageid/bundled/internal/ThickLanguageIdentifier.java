// Stand-in for com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier (ML Kit language
// identification, bundled model; not served by a registry): identifies the language from the script of the
// text instead of a trained model. c() releases it, as the app's code calls.
package com.google.mlkit.nl.languageid.bundled.internal;

import android.content.Context;

public class ThickLanguageIdentifier {
    /** The code for text whose language cannot be told. */
    public static final String UNDETERMINED = "und";

    private final Context context;
    private boolean released;

    public ThickLanguageIdentifier(Context context) {
        this.context = context;
    }

    /**
     * The BCP-47 code of the script most letters of text are written in: Han as "zh" (kana present: "ja"),
     * Hangul "ko", Cyrillic "ru", Arabic "ar", Thai "th", Greek "el", Hebrew "he", Devanagari "hi", Latin "en";
     * "und" for text without letters.
     */
    public String identifyLanguage(String text) {
        if (released) {
            throw new IllegalStateException("identifier was released");
        }
        if (text == null) {
            return UNDETERMINED;
        }
        int kana = 0;
        int best = 0;
        String bestCode = UNDETERMINED;
        int[] counts = new int[Character.UnicodeScript.values().length];
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (!Character.isLetter(cp)) {
                continue;
            }
            Character.UnicodeScript script = Character.UnicodeScript.of(cp);
            if (script == Character.UnicodeScript.HIRAGANA || script == Character.UnicodeScript.KATAKANA) {
                kana++;
                script = Character.UnicodeScript.HAN;
            }
            int n = ++counts[script.ordinal()];
            if (n > best) {
                best = n;
                bestCode = code(script);
            }
        }
        if ("zh".equals(bestCode) && kana > 0) {
            return "ja";
        }
        return bestCode;
    }

    private static String code(Character.UnicodeScript script) {
        switch (script) {
            case HAN:
                return "zh";
            case HANGUL:
                return "ko";
            case CYRILLIC:
                return "ru";
            case ARABIC:
                return "ar";
            case THAI:
                return "th";
            case GREEK:
                return "el";
            case HEBREW:
                return "he";
            case DEVANAGARI:
                return "hi";
            case LATIN:
                return "en";
            default:
                return UNDETERMINED;
        }
    }

    /** Releases the identifier; it cannot be used afterwards. */
    public void c() {
        released = true;
    }
}
