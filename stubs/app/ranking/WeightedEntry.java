// Stand-in for a library's weighted entry (sorted by weight, highest first), used by SortComparator (kind 2).
package app.ranking;

public class WeightedEntry {
    public int weight;
}
