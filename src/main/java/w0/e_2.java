package w0;

import java.util.ArrayList;

/**
 * The root widget of the constraint solver under its minified name. b0/c0: minimum width/height,
 * t0: the optimization level, q0: the children, s0: the dependency graph (b: needs rebuilding);
 * P() re-applies the optimization level.
 */
public class e_2 extends d_2 {
    /** The dependency graph; b marks it for rebuilding. */
    public static class Graph {
        public boolean b;
    }

    public int b0;
    public int c0;
    public int t0;
    public final ArrayList<d_2> q0 = new ArrayList<>();
    public final Graph s0 = new Graph();
    public int appliedLevel;

    public void P() {
        appliedLevel = t0;
    }
}
