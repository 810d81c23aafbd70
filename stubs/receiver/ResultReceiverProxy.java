// Stand-in for IResultReceiver.Stub.Proxy (holds the remote binder), used by CreatorDispatcher (type 24).
package receiver;

import android.os.IBinder;

public final class ResultReceiverProxy implements ResultReceiverCallback {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
