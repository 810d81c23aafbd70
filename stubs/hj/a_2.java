// Stand-in for commonmark's BlockParser under its minified name (g = parseInlines), used by com.selviro.ai.manager.CacheIndexStore.
package hj;

public interface a_2 {
    void g(cj.l_2 inlineParser);
}
