// Stand-in for transport-runtime's TransportContext under its minified name (a: backend name), used by
// androidx.room.t0_2.
package r6;

public final class b_2 {
    public final String a;

    public b_2(String backendName) {
        this.a = backendName;
    }
}
