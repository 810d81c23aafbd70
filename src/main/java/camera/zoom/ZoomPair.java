/*
 * Mutable pair of ZoomValue fields, both null until set.
 */
package camera.zoom;

import zoom.ZoomValue;

public final class ZoomPair {
    public ZoomValue first;
    public ZoomValue second;
}
