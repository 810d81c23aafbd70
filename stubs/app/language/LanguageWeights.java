// Stand-in for a library's language weight table, used by SortComparator (kind 10).
package app.language;

public final class LanguageWeights {
    public static int[] weights = new int[0];

    private LanguageWeights() {
    }
}
