// Stand-in for Play services' IObjectWrapper.Stub, used by DeviceFindGoogleActivity.
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

public final class ObjectWrapperStub {
    private ObjectWrapperStub() {
    }

    /** The wrapper for a binder: the local one when it is in this process, else a proxy; null for null. */
    public static WrappedObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(WrappedObject.DESCRIPTOR);
        WrappedObject found = WrappedObject.local(local);
        return found != null ? found : new WrappedObject(binder);
    }
}
