// Stand-in for play-services' base binder proxy (remote binder, interface descriptor), used by ServiceProxy.
package binder;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public ServiceProxyBase(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
