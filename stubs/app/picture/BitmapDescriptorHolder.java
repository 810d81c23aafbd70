// Stand-in for Google Maps' BitmapDescriptorFactory delegate holder (set when the maps library initialises), used by
// DeviceFindGoogleActivity.
package app.picture;

import mapdelegate.IBitmapFactory;

public final class BitmapDescriptorHolder {
    public static IBitmapFactory factory;

    private BitmapDescriptorHolder() {
    }
}
