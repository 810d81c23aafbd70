package androidx.room;

/** The outcome of the app's schema check: valid, or the expected / found description. */
public final class y0_2 {
    public final boolean a;
    public final String b;

    public y0_2(boolean valid, String expectedFound) {
        this.a = valid;
        this.b = expectedFound;
    }
}
