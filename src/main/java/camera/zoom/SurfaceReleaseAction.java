/*
 * Runs one of three surface clean-up actions when a result arrives, chosen by the kind given at
 * construction. Kind 0 releases a Surface and its SurfaceTexture. Kind 1 and every other kind
 * close a PermissionResultCallback, take its Surface out of the owner's surfaces map and, if one
 * was there, unregister it from the owner's sink. owner and extra must hold the types the chosen
 * branch casts to, or accept throws ClassCastException.
 */
package camera.zoom;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import concurrent.RendererHolder;
import core.ProcessingResult;
import core.SessionResult;
import function.ResultConsumer;
import graphics.SurfaceUtils;
import processing.PermissionResultCallback;
import processing.SurfaceOwner;
import processing.SurfaceSink;

public final class SurfaceReleaseAction implements ResultConsumer {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public SurfaceReleaseAction(final Object o, final int kind, final Object o2) {
        this.kind = kind;
        this.owner = o;
        this.extra = o2;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 1: {
                final SurfaceOwner surfaceOwner = (SurfaceOwner) this.owner;
                final PermissionResultCallback permissionResultCallback = (PermissionResultCallback) this.extra;
                final SessionResult result = (SessionResult) o;
                // Closed before the map lookup, so it is closed even when no Surface is registered
                // for it.
                permissionResultCallback.close();
                final Surface surface = (Surface) surfaceOwner.surfaces.remove(permissionResultCallback);
                if (surface != null) {
                    final SurfaceSink sink = surfaceOwner.sink;
                    // Both sink checks run before unregisterSurface; if the map had no entry for
                    // the callback, the sink is not touched at all.
                    SurfaceUtils.checkReady(sink.readyFlag, true);
                    SurfaceUtils.checkBoundThread(sink.boundThread);
                    sink.unregisterSurface(surface, true);
                    break;
                }
                break;
            }
            case 0: {
                final Surface surface2 = (Surface) this.owner;
                final SurfaceTexture surfaceTexture = (SurfaceTexture) this.extra;
                final ProcessingResult result = (ProcessingResult) o;
                // Releases the Surface first, then the SurfaceTexture held in extra.
                surface2.release();
                surfaceTexture.release();
                break;
            }
            // Same steps as kind 1, but the owner is a RendererHolder, so its own surfaces map and
            // sink are used.
            default: {
                final RendererHolder rendererHolder = (RendererHolder) this.owner;
                final PermissionResultCallback permissionResultCallback2 = (PermissionResultCallback) this.extra;
                final SessionResult result = (SessionResult) o;
                permissionResultCallback2.close();
                final Surface surface3 = (Surface) rendererHolder.surfaces.remove(permissionResultCallback2);
                if (surface3 != null) {
                    final SurfaceSink sink2 = rendererHolder.sink;
                    SurfaceUtils.checkReady(sink2.readyFlag, true);
                    SurfaceUtils.checkBoundThread(sink2.boundThread);
                    sink2.unregisterSurface(surface3, true);
                    break;
                }
                break;
            }
        }
    }
}
