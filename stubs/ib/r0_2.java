// Stand-in for Guava's ImmutableList under its minified name (e = the shared empty list), used by VariantHolder
// (kind 15: no closed-caption formats).
package ib;

import java.util.AbstractList;

public final class r0_2 extends AbstractList<Object> {
    public static final r0_2 e = new r0_2();

    private r0_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
