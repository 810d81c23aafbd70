// Stand-in for transport-runtime's wall-time clock under its minified name (a = now in ms), used by VariantHolder.
package bb;

public final class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    public long a() {
        return System.currentTimeMillis();
    }
}
