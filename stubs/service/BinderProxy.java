// Stand-in for play-services' base binder proxy (remote binder plus interface descriptor), used by TelemetryServiceProxy.
package service;

import android.os.IBinder;

/** The same base proxy as binder.ServiceProxyBase (remote, descriptor, kind; asBinder), under the name this caller imports. */
public class BinderProxy extends binder.ServiceProxyBase {
    public BinderProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
