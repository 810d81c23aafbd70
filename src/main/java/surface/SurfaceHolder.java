package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** A surface and the texture behind it, released together once the camera is done with them. */
public class SurfaceHolder {
    public final Surface surface;
    public final int kind;
    public final SurfaceTexture texture;

    public SurfaceHolder(Surface surface, int kind, SurfaceTexture texture) {
        this.surface = surface;
        this.kind = kind;
        this.texture = texture;
    }

    public void release() {
        surface.release();
        texture.release();
    }
}
