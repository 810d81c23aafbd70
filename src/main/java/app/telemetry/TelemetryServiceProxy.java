/*
 * Thin binder proxy that passes the binder, interface name and an int straight to BinderProxy.
 */
package app.telemetry;

import android.os.IBinder;

import service.BinderProxy;

public final class TelemetryServiceProxy extends BinderProxy {
    public TelemetryServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
