// Stand-in for transport-runtime's EventStoreConfig under its minified name (f = the default; d = how old an event
// may get before clean-up, ms), used by VariantHolder.
package x6;

public final class a_2 {
    public static final a_2 f = new a_2(7L * 24 * 60 * 60 * 1000);

    public final long d;

    public a_2(long eventCleanUpAge) {
        this.d = eventCleanUpAge;
    }
}
