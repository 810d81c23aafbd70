package y8;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answers the signed start-up request "home/index/b" that App.onCreate sends on every start: the
 * answer is only logged, nothing is stored.
 */
public final class ChatSendTask implements Callback {
    private static final String TAG = "ChatSendTask";

    @Override
    public void onFailure(Call call, IOException e) {
        Log.w(TAG, "request " + call.request().url() + " failed: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            Log.i(TAG, "request " + call.request().url() + " answered " + response.code()
                    + (body == null ? "" : ": " + body.string()));
        }
    }
}
