// Stand-in for CameraX's ResolutionSelector under its minified name, used by com.galvozo.fota.DispatchRunnable (default kind).
package k0;

/** How a use case's resolution is chosen: aspect ratio, resolution and filter. */
public class b_2 {
    public final a_2 aspectRatioStrategy;
    public final c_2 resolutionStrategy;
    public final rd.a_2 resolutionFilter;

    public b_2(a_2 aspectRatioStrategy, c_2 resolutionStrategy, rd.a_2 resolutionFilter) {
        this.aspectRatioStrategy = aspectRatioStrategy;
        this.resolutionStrategy = resolutionStrategy;
        this.resolutionFilter = resolutionFilter;
    }
}
