// Stand-in for Kotlin's StringsKt under its minified name (C = substringAfterLast), used by VariantHolder.
package wh;

public final class e_2 {
    private e_2() {
    }

    public static String C(String text, char delimiter) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? text : text.substring(index + 1);
    }
}
