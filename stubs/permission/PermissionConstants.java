// Stand-in for PictureSelector's PermissionConfig (the permissions its camera and photo picks ask for), used by
// app.ui.ActionSheetFragment.
package permission;

import android.Manifest;

public final class PermissionConstants {
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    private PermissionConstants() {
    }
}
