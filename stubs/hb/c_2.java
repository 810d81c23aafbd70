// Stand-in for Guava's Charsets under its minified name (c = UTF-8), used by VariantHolder.
package hb;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class c_2 {
    public static final Charset c = StandardCharsets.UTF_8;

    private c_2() {
    }
}
