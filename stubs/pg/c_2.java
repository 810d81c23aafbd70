// Stand-in for Markwon's SpannableBuilder.Span under its minified name (a = what, b = start, c = end, d = flags), used by com.selviro.ai.manager.CacheIndexStore.
package pg;

public class c_2 {
    public Object a;
    public int b;
    public int c;
    public int d;
}
