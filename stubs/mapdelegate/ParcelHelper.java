// Stand-in for Google Maps' parcel writing helpers, used by DeviceFindGoogleActivity.
package mapdelegate;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    /** Parcelable write flags (none). */
    public static int flag = 0;

    private ParcelHelper() {
    }

    /** Writes a present-marker and the value, or 0 for null. */
    public static void writeParcelable(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
            return;
        }
        data.writeInt(1);
        value.writeToParcel(data, flag);
    }

    public static void writeStrongInterface(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
