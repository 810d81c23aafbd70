// Stand-in for transport-runtime's TransportBackend under its minified name, used by androidx.room.t0_2.
package s6;

public interface e_2 {
}
