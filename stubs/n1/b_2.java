// Stand-in for a callable task under its minified name, used by androidx.room.t0_2 (kind 3).
package n1;

import java.util.concurrent.Callable;

public interface b_2 extends Callable<Object> {
}
