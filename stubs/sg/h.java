// Stand-in for Markwon's OrderedListItemSpan under its minified name (b = number text, d = measured width), used by com.selviro.ai.manager.CacheIndexStore.
package sg;

public class h {
    public String b = "";
    public int d;
}
