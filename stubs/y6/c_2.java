// Stand-in for transport-runtime's SynchronizationGuard under its minified name, used by androidx.room.t0_2.
package y6;

public interface c_2 {
}
