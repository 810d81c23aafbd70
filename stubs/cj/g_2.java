// Stand-in for commonmark's DocumentParser under its minified name (i = feed a line, f = finalize, l.b = the document), used by com.selviro.ai.manager.CacheIndexStore.
package cj;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Joins the fed lines with newlines; f ignores its argument and stores that unparsed text in the
 * root node, unlike commonmark, which parses blocks.
 */
public class g_2 {
    public final ArrayList k;
    public final Object m = new LinkedHashMap<String, Object>();
    public final Object j;
    public final ArrayList<hj.a_2> o = new ArrayList<>();
    public final Root l = new Root();
    public Object n = l;
    private final StringBuilder text = new StringBuilder();

    public g_2(ArrayList blockParserFactories, bc.b_2 inlineParserFactory, ArrayList delimiterProcessors) {
        this.k = delimiterProcessors != null ? delimiterProcessors : new ArrayList();
        this.j = inlineParserFactory != null ? inlineParserFactory : new bc.b_2();
    }

    public void i(String line) {
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(line);
    }

    public void f(Object block) {
        ((fj.j_2) l.b).text = text.toString();
    }

    public static final class Root {
        public Object b = new fj.j_2();
    }
}
