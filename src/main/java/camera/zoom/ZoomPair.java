package camera.zoom;

import impl.ZoomValue;

/**
 * Mutable holder for two zoom values. Both fields start as null.
 */
public final class ZoomPair {
    public ZoomValue first;
    public ZoomValue second;
}
