// Stand-in for play-services' GoogleApi (a client of one Google Play services API), used by TelemetryClient.
package api;

import android.content.Context;

import app.task.TaskCompletionSource;
import app.task.TaskImpl;

import binding.FloatBinding;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import player.ApiCall;

public class ApiClient {
    public final Context context;
    public final FloatBinding api;
    public final ApiOptions apiOptions;
    public final ApiSettings apiSettings;

    public ApiClient(Context context, FloatBinding api, ApiOptions apiOptions, ApiSettings apiSettings) {
        this.context = context;
        this.api = api;
        this.apiOptions = apiOptions;
        this.apiSettings = apiSettings;
    }

    /** Runs a call against the service. Google Play services is not reachable here, so the task fails. */
    public TaskImpl execute(int method, ApiCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
        return source.task;
    }
}
