// Stand-in for play-services' version constants, used by FutureRunnable (kind 3).
package app.parcel;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** The client library version. */
public final class ServiceConstants {
    public static int version = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private ServiceConstants() {
    }
}
