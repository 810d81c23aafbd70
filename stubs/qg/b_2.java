// Stand-in for Markwon's plugins under their minified name (a = kind: 0 text-view spans, 1 list state, else async drawables; b = state), used by com.selviro.ai.manager.CacheIndexStore.
package qg;

public class b_2 {
    public final int a;
    public final Object b;

    public b_2() {
        this(0, null);
    }

    public b_2(int kind, Object state) {
        this.a = kind;
        this.b = state;
    }
}
