// Stand-in for Guava's ImmutableList.of() holder under its minified name (b = the empty list), used by VariantHolder.
package ib;

public final class f0_2 {
    public static final Object b = r0_2.e;

    private f0_2() {
    }
}
