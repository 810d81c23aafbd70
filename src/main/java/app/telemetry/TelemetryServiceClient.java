/*
 * Binder client for the remote telemetry service. The base ServiceClient connects using the start
 * action, then calls createInterface with the binder it gets. getDescriptor, getFeatures and
 * getExtras describe the binding. The interface name used in createInterface and getDescriptor
 * must match for the local lookup to succeed.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import parcel.ServiceClient;
import parcel.TelemetryOptions;

import player.ConnectionListener;

import service.TelemetryFeatures;

import settings.ClientSettings;

public final class TelemetryServiceClient extends ServiceClient {
    public final TelemetryOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions options, ConnectionListener connectionListener, ConnectionListener connectionListener2) {
        // The service id and the two connection listeners are handed to the base class. Only the
        // options are kept here, for getExtras.
        super(context, looper, 270, clientSettings, connectionListener, connectionListener2);
        this.options = options;
    }

    @Override
    public final int getMinVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createInterface(IBinder iBinder) {
        // A null binder yields a null interface rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // If the service lives in this process, the binder returns its own local interface, which
        // is used directly without a proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        // Otherwise the remote binder is wrapped in a proxy with the same interface name.
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final Feature[] getFeatures() {
        return TelemetryFeatures.features;
    }

    @Override
    public final Bundle getExtras() {
        TelemetryOptions options = this.options;
        // Dereferences options, so a null options object throws NullPointerException here.
        options.getClass();
        Bundle bundle = new Bundle();
        String str = options.api;
        // The api key is added only when set; with no api name the bundle is empty.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String getDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean usesTelemetry() {
        // Always true, so the base client treats this as a telemetry service.
        return true;
    }
}
