// Stand-in for Google Maps' IBitmapDescriptorFactoryDelegate, used by DeviceFindGoogleActivity.
package mapdelegate;

import android.os.IInterface;

public interface IBitmapFactory extends IInterface {
}
