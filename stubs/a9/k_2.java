// Stand-in for Markwon's list-item state under its minified name, used by com.selviro.ai.manager.CacheIndexStore.
package a9;

public class k_2 {
    public Object b;
    public boolean c;
    public int d;
}
