// Stand-in for a library's ranked candidate (priority and score), used by SortComparator (kinds 13, 14).
package app.candidate;

public class Candidate {
    public int priority;
    public float score;
}
