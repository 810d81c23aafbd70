// Stand-in for androidx.camera.view.PreviewView (androidx.camera camera-view, not served by a registry): the view the camera preview is shown in; no camera runs here, so it shows nothing: its surface provider l keeps the latest preview request and provides no surface.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import camera.PreviewConfig;

public class PreviewView extends FrameLayout {
    /** Takes the preview's requests for a surface (c: onSurfaceRequested). */
    public interface SurfaceProvider {
        void c(PreviewConfig request);
    }

    private PreviewConfig pendingRequest;
    /** Maps view coordinates to metering points (ActivityTouchListener: tap to focus). */
    public final app.preview.PointFactory h_2 = new app.preview.PointFactory();
    /** The surface provider of this view. */
    public final SurfaceProvider l = request -> pendingRequest = request;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The latest request for a preview surface, or null. */
    public PreviewConfig getSurfaceRequest() {
        return pendingRequest;
    }
}
