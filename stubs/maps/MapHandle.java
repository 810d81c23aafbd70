// Stand-in for Google Maps' GoogleMap (a handle on the remote map delegate), used by DeviceFindGoogleActivity.
package maps;

import binder.RemoteMap;

public final class MapHandle {
    public final RemoteMap delegate;

    public MapHandle(RemoteMap delegate) {
        this.delegate = delegate;
    }
}
