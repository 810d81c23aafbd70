package app.request;

import app.audio.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The server-side logout, sent without waiting: its answer is only logged. */
public final class LogoutCallback implements Callback {

    @Override
    public void onResponse(Call call, Response response) {
        LogUtil.logInfo("UserViewModel", "logout " + response.code());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        LogUtil.logError("UserViewModel", "logout failed " + t);
    }
}
