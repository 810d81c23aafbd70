package app.callbacks;

import android.app.Activity;

import com.selviro.ai.data.response.LoginResponse;
import com.selviro.ai.ui.LoginActivity;

import app.audio.LogUtil;
import app.relay.RelayCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Kind 26: the third-party (WeChat) login answer of a LoginActivity (CacheIndexStore.notifyLoginSuccess sends it
 * through CallbackAdapter kind 19, which stores the session first and relays to it). A successful login closes
 * the screen with RESULT_OK; a refused one or a network failure is shown in the activity's message dialog.
 */
public final class LoginCallback extends RelayCallback {
    public final LoginActivity activity;

    public LoginCallback(int kind, LoginActivity activity) {
        super(kind, activity);
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        if (body instanceof LoginResponse && ((LoginResponse) body).getErrorCode() == 0) {
            LogUtil.logInfo(activity.tag, "thirdLogin success");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        String message = body instanceof LoginResponse ? ((LoginResponse) body).getMessage() : response.message();
        LogUtil.logInfo(activity.tag, "thirdLogin failed " + message);
        activity.showMessage(message);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        LogUtil.logInfo(activity.tag, "thirdLogin failure " + t);
        activity.showMessage(String.valueOf(t.getMessage()));
    }
}
