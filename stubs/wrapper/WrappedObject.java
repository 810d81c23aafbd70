// Stand-in for Play services' IObjectWrapper (a handle on an object passed over a binder), used by
// DeviceFindGoogleActivity, ObjectWrapperStub and CreatorDispatcher; as a DataSource it backs a CallbackDispatcher
// kind 8 marker icon.
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

import app.source.DataSource;

public class WrappedObject implements IInterface, DataSource {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    private final IBinder remote;

    public WrappedObject(IBinder remote) {
        this.remote = remote;
    }

    /** The in-process wrapper a binder answered with, or null when it is remote. */
    public static WrappedObject local(IInterface local) {
        return local instanceof WrappedObject ? (WrappedObject) local : null;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
