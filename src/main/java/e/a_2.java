package e;

import androidx.activity.result.ActivityResultCallback;

/** An activity-result callback under the name the app's screens implement: b gets the result. */
public interface a_2 extends ActivityResultCallback<Object> {
    void b(Object result);

    @Override
    default void onActivityResult(Object result) {
        b(result);
    }
}
