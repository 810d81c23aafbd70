// Stand-in for androidx.core's Consumer as CameraX's surface processors use it, used by SurfaceReleaseAction.
package function;

import androidx.core.util.Consumer;

/** Takes one result. */
public interface ResultConsumer extends Consumer<Object> {
    @Override
    void accept(Object value);
}
