// Stand-in for a request library's entry point, used by EqApplyRunnable (kind 2). The library is not served, so the
// request is only kept as the last one started.
package request;

import android.app.Activity;

import java.util.ArrayList;

import app.config.AppConfig;
import callback.RequestResultCallback;

public final class RequestStarter {
    public static RequestResultCallback lastCallback;

    private RequestStarter() {
    }

    public static void start(Activity activity, ArrayList rows, AppConfig config, RequestResultCallback callback) {
        lastCallback = callback;
    }
}
