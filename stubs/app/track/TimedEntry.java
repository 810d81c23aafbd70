// Stand-in for a library's timestamped entry (sorted by time), used by SortComparator (kind 6).
package app.track;

public class TimedEntry {
    public long time;
}
