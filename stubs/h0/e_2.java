// Stand-in for a result consumer under its minified name (gets the value a callable returned), used by
// androidx.room.t0_2 (kind 3).
package h0;

public interface e_2 extends function.ValueConsumer {
}
