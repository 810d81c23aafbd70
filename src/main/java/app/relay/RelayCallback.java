package app.relay;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the outcome of a request on to the callback that asked for it (target, a retrofit
 * Callback), told apart by kind (9: saving a recording from the record screen).
 */
public class RelayCallback implements Callback {
    public final int kind;
    public final Object target;

    public RelayCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ((Callback) target).onResponse(call, response);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ((Callback) target).onFailure(call, t);
    }
}
