// Stand-in for PictureSelector's PermissionChecker, used by app.ui.ActionSheetFragment: when every permission is held
// the pick goes on (openCamera / launchVideoCapture); otherwise the system is asked for them and the pick is reset
// (resetMode / setRecordState), to be tapped again once granted.
package permission;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.permission.PermissionCallback;
import app.permission.PermissionListener;

public final class PermissionRequester {
    private static final PermissionRequester INSTANCE = new PermissionRequester();
    private static final int REQUEST_CODE = 10001;

    private PermissionRequester() {
    }

    public static PermissionRequester getInstance() {
        return INSTANCE;
    }

    public static void request(Fragment fragment, String[] permissions, PermissionListener listener) {
        if (granted(fragment, permissions)) {
            listener.openCamera();
        } else {
            fragment.requestPermissions(permissions, REQUEST_CODE);
            listener.resetMode();
        }
    }

    public static void request(Fragment fragment, String[] permissions, PermissionCallback callback) {
        if (granted(fragment, permissions)) {
            callback.launchVideoCapture();
        } else {
            fragment.requestPermissions(permissions, REQUEST_CODE);
            callback.setRecordState();
        }
    }

    private static boolean granted(Fragment fragment, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != 0) {
                return false;
            }
        }
        return true;
    }
}
