// Stand-in for Google Maps' OnMapReadyCallback, used by DeviceFindGoogleActivity.
package maps;

public interface MapReadyListener {
    void onMapReady(MapHandle map);
}
