package listener;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/** A permission request's answer as one flag: whether everything asked was granted. */
public interface ResultListener extends RequestCallback {

    void onPermissionResult(boolean granted);

    @Override
    default void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        onPermissionResult(allGranted);
    }
}
