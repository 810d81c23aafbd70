/*
 * Client for sending telemetry data. A static API descriptor is built once when the class loads.
 * sendData wraps the data in an ApiCall, which needs a feature list, and executes it through the
 * ApiClient base, returning a TaskImpl.
 */
package app.telemetry;

import android.content.Context;

import api.ApiClient;
import api.ApiOptions;
import api.ApiSettings;

import binding.FloatBinding;

import app.callback2.CallbackDispatcher4;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import contract.FileContract;

import defaults.ClientFactory;

import player.ApiCall;

import service.TelemetryFeatures;

import app.task.TaskImpl;

public final class TelemetryClient extends ApiClient {
    public static final FloatBinding API;

    static {
        FileContract fileContract = new FileContract();
        ClientFactory clientFactory = new ClientFactory(2);
        // Built in the static initialiser, so every client shares one descriptor object.
        API = new FloatBinding("ClientTelemetry.API", clientFactory, fileContract);
    }

    /**
     * The data travels inside the runner, a kind 26 dispatcher. The call is then copied into a
     * fresh ApiCall with its features, auto-resolve flag and call id before execution.
     */
    public final TaskImpl sendData(TelemetryData telemetryData) {
        ApiCall call = new ApiCall();
        call.callId = 0;
        call.features = new Feature[]{TelemetryFeatures.feature};
        // Auto-resolve is off and the call id is 0 for this request.
        call.autoResolve = false;
        call.runner = new CallbackDispatcher4(26, telemetryData);
        return execute(2, new ApiCall(call, (Feature[]) call.features, call.autoResolve, call.callId));
    }

    public TelemetryClient(Context context, FloatBinding api, ApiOptions apiOptions, ApiSettings apiSettings) {
        super(context, api, apiOptions, apiSettings);
    }
}
