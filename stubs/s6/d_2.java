// Stand-in for transport-runtime's BackendRegistry under its minified name (a: the backend of a name, or null),
// used by androidx.room.t0_2 through v6.a_2.
package s6;

public interface d_2 {
    e_2 a(String backendName);
}
