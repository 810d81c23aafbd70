// Stand-in for Glide's UriLoader under its minified name (loads a uri through the factory's fetcher), used by
// VariantHolder.
package k5;

public final class d0_2 implements r_2 {
    public final c0_2 factory;

    public d0_2(c0_2 factory) {
        this.factory = factory;
    }
}
