// Stand-in for CameraX's Preview use case under its minified name, used by com.galvozo.fota.DispatchRunnable (default kind).
package x;

import androidx.camera.view.PreviewView;

import java.util.concurrent.Executor;

import support.CameraExecutors;

/**
 * The preview use case: p = the executor the surface provider is called on (w = the default, the
 * main thread), D = setSurfaceProvider, h = the resolution info once bound (null until then).
 */
public class z0_2 {
    public static final Executor w = CameraExecutors.mainThreadExecutor();

    public final z.e1_2 config;
    public Executor p;
    public PreviewView.SurfaceProvider surfaceProvider;
    public k.c_2 resolutionInfo;

    public z0_2(z.e1_2 config) {
        this.config = config;
    }

    public void D(PreviewView.SurfaceProvider provider) {
        this.surfaceProvider = provider;
    }

    public k.c_2 h() {
        return resolutionInfo;
    }
}
