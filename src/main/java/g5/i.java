package g5;

/** A library object under its minified name, built from its two parts by CallbackDispatcher3.e(). */
public final class i {
    public final a6.h a;
    public final Object b;

    public i(a6.h a, Object b) {
        this.a = a;
        this.b = b;
    }
}
