// Stand-in for play-services' GmsClient (a bound Google Play service), used by TelemetryServiceClient.
package parcel;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import player.ConnectionListener;

import settings.ClientSettings;

/**
 * Keeps the constructor arguments and, after onServiceConnected, the interface that
 * createInterface builds from the binder; getService throws IllegalStateException until then, and
 * nothing here binds or connects to a service.
 */
public abstract class ServiceClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings clientSettings;
    public final ConnectionListener connectionListener;
    public final ConnectionListener failureListener;
    /** The connected service interface, or null before a connection. */
    public IInterface service;

    public ServiceClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings,
            ConnectionListener connectionListener, ConnectionListener failureListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.clientSettings = clientSettings;
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
    }

    public abstract int getMinVersion();

    public abstract IInterface createInterface(IBinder binder);

    public abstract Feature[] getFeatures();

    public abstract Bundle getExtras();

    public abstract String getDescriptor();

    public abstract String getStartAction();

    public abstract boolean usesTelemetry();

    /** The service bound. */
    public void onServiceConnected(IBinder binder) {
        service = createInterface(binder);
    }

    public IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
