// Stand-in for the camera-scan library's CameraConfig under its minified name (c = aspect ratio strategy, d = preview size, e = analysis size), used by com.galvozo.fota.DispatchRunnable (default kind).
package d0;

/** The camera settings of a scan. */
public class j_2 {
    public Object c;
    public Object d;
    public Object e;
}
