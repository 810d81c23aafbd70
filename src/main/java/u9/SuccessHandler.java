package u9;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answers the signed start-up requests App.onCreate sends. Kind 2 is the weekly app check
 * ("home/index/a"): a successful answer stores the check time in the "ysapp" preferences, so the
 * next request goes out only after another week; a failure stores nothing and the next start tries
 * again.
 */
public final class SuccessHandler implements Callback {
    private static final String TAG = "SuccessHandler";
    public final int kind;

    public SuccessHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.w(TAG, "request " + call.request().url() + " failed: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (!response.isSuccessful()) {
                Log.w(TAG, "request " + call.request().url() + " answered " + response.code());
                return;
            }
            if (kind == 2) {
                SPUtils.getInstance("ysapp").put("appCheckTime", System.currentTimeMillis());
            }
        } finally {
            response.close();
        }
    }
}
