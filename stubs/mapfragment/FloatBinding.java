// Stand-in for Google Maps' map fragment delegate, used by DeviceFindGoogleActivity.
package mapfragment;

import maps.MapReadyListener;

public interface FloatBinding {
    void getMapAsync(MapReadyListener callback);
}
