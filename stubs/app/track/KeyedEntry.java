// Stand-in for a library's entry ordered by its key's order, used by SortComparator (kind 5).
package app.track;

public class KeyedEntry {
    public Key key;

    public static class Key {
        public int order;
    }
}
