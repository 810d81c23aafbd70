package app.permission;

import com.selviro.ai.model.ResultCallback;

/** A result callback that ignores the result (the caller does not wait for it). */
public final class EmptyResultCallback implements ResultCallback {
    @Override
    public void onResult(Object result) {
    }
}
