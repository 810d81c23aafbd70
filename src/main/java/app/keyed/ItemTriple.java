/*
 * Immutable holder of two items and a marker with null-safe equality. toString shows the marker's
 * value.
 */
package app.keyed;

import java.util.Objects;

import app.items.Item;
import app.items.Marker;

public final class ItemTriple {
    public final Item first;
    public final Item second;
    public final Marker third;

    public ItemTriple(Item first, Item second, Marker third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Each part is compared with Objects.equals, so two nulls in the same position count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ItemTriple)) {
            return false;
        }
        ItemTriple itemTriple = (ItemTriple) obj;
        if (Objects.equals(this.first, itemTriple.first) && Objects.equals(this.second, itemTriple.second) && Objects.equals(this.third, itemTriple.third)) {
            return true;
        }
        return false;
    }

    /**
     * The XOR of the three hashes does not change when first and second are swapped, and it
     * reduces to the marker's hash when both items have the same hash.
     */
    @Override
    public final int hashCode() {
        return Objects.hashCode(this.first) ^ Objects.hashCode(this.second) ^ Objects.hashCode(this.third);
    }

    /**
     * Prints, for example, "[ a , b : 5 ]" for a marker whose value is 5, and "null" in place of
     * the number when the marker is null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[ ");
        sb.append(this.first);
        sb.append(" , ");
        sb.append(this.second);
        sb.append(" : ");
        Marker marker = this.third;
        sb.append(marker == null ? "null" : Integer.valueOf(marker.value));
        sb.append(" ]");
        return sb.toString();
    }
}
