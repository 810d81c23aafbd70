package app.result;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity result handed on under the name onSubmit (the image-understanding screen's picker
 * and scanner results).
 */
public interface ResultCallback extends ActivityResultCallback<Object> {

    void onSubmit(Object result);

    @Override
    default void onActivityResult(Object result) {
        onSubmit(result);
    }
}
