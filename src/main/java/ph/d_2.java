package ph;

/** A class as the app's view-model lookups name it (a Kotlin KClass): b = its qualified name. */
public final class d_2 {
    public final Class<?> a;

    public d_2(Class<?> type) {
        this.a = type;
    }

    /** The qualified name, null for local and anonymous classes (as KClass.qualifiedName). */
    public String b() {
        return a.getCanonicalName();
    }
}
