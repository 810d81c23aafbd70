package x0;

/**
 * One measure request/result of the constraint solver under its minified name. In: a/b the
 * horizontal/vertical behaviors, c/d the current width/height, j the measure type. Out: e/f the
 * measured width/height, g the baseline, h whether there is a baseline, i whether to measure again.
 */
public class b_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public int j;
}
