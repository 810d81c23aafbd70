// Stand-in for Play services' IObjectWrapper as read back from a binder, used by CreatorDispatcher (import only).
package wrapper;

import android.os.IBinder;

public class WrapperHandle extends WrappedObject {
    public WrapperHandle(IBinder remote) {
        super(remote);
    }
}
