// Stand-in for Kotlin's CollectionsKt under its minified name (g = listOf(elements)), used by VariantHolder.
package bh;

import java.util.Arrays;
import java.util.List;

public final class l_2 {
    private l_2() {
    }

    public static List g(Object[] elements) {
        return Arrays.asList(elements);
    }
}
