// Stand-in for commonmark's Document node under its minified name, used by com.selviro.ai.manager.CacheIndexStore.
package fj;

public class j_2 {
    public String text = "";
}
