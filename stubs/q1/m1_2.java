// Stand-in for androidx.core's window-insets animation callback under its minified name, used by
// androidx.room.t0_2 (kind 4).
package q1;

public interface m1_2 {
}
