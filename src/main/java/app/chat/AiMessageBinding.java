package app.chat;

import com.selviro.ai.data.response.LicenseResponse;
import com.selviro.ai.manager.AuthCallback;
import com.selviro.ai.manager.AuthManager;

import app.callback2.CallbackDispatcher;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to binding (kind 1) or switching (kind 2) a licence code: the licence it carries is
 * stored and reported exactly as a licence fetch is (CallbackDispatcher kind 16), for the
 * product (bid, pid) the code was given for.
 */
public final class AiMessageBinding implements Callback<LicenseResponse> {
    public final AuthManager authManager;
    public final AuthCallback callback;
    public final String bid;
    public final String pid;
    public final String licenseCode;
    public final int kind;

    public AiMessageBinding(AuthManager authManager, AuthCallback callback, String bid, String pid,
                            String licenseCode, int kind) {
        this.authManager = authManager;
        this.callback = callback;
        this.bid = bid;
        this.pid = pid;
        this.licenseCode = licenseCode;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<LicenseResponse> call, Response<LicenseResponse> response) {
        authManager.bid = bid;
        authManager.pid = pid;
        new CallbackDispatcher(authManager, 16, callback).onResponse(call, response);
    }

    @Override
    public void onFailure(Call<LicenseResponse> call, Throwable t) {
        new CallbackDispatcher(authManager, 16, callback).onFailure(call, t);
    }
}
