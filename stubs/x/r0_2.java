// Stand-in for CameraX's DeferrableSurface under its minified name (close releases it), used by VariantHolder.
package x;

public interface r0_2 {
    void close();
}
