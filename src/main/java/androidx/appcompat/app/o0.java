package androidx.appcompat.app;

/** appcompat's twilight state under its minified name: isNight and when to compute it again. */
public final class o0 {
    public boolean a;
    public long b;
}
