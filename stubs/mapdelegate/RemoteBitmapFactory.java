// Stand-in for Google Maps' bitmap descriptor factory proxy, used by DeviceFindGoogleActivity.
package mapdelegate;

import android.os.IBinder;

import binder.RemoteMap;

public class RemoteBitmapFactory extends RemoteMap implements IBitmapFactory {
    public RemoteBitmapFactory(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
