// Stand-in for Google Maps' parcel constants, used by DeviceFindGoogleActivity.
package mapdelegate;

public final class ParcelConstants {
    /** Parcelable write flags (none). */
    public static int flag = 0;

    private ParcelConstants() {
    }
}
