package result;

import androidx.activity.result.ActivityResultCallback;

/**
 * The answer of a launched activity or permission request (an ActivityResultCallback); the
 * screens' callbacks take it as onResult or directly as onActivityResult.
 */
public interface ResultCallback extends ActivityResultCallback<Object> {

    default void onResult(Object result) {
    }

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
