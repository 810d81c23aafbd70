// Stand-in for a completion handler under its minified name (kind 18: the Deferred behind a future finished), used
// by VariantHolder.
package i5;

public final class e_2 {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
