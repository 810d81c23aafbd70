// Stand-in for Markwon's AsyncDrawable under its minified name (k = its drawable callback), used by com.selviro.ai.manager.CacheIndexStore.
package ug;

public class c_2 {
    public u.b_2 k;
}
