// Stand-in for commonmark's InlineParserImpl under its minified name, used by com.selviro.ai.manager.CacheIndexStore.
package cj;

public class l_2 {
    public final Object context;

    public l_2(Object context) {
        this.context = context;
    }
}
