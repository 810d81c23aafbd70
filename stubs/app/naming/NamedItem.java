// Stand-in for a library's named item (sorted by name), used by SortComparator (default kind).
package app.naming;

public class NamedItem {
    public String name;
}
