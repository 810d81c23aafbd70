// Stand-in for transport-runtime's EventInternal under its minified name (the event's name and payload), used by
// androidx.room.t0_2.
package r6;

public final class a_2 {
    public final String name;
    public final byte[] payload;

    public a_2(String name, byte[] payload) {
        this.name = name;
        this.payload = payload;
    }
}
