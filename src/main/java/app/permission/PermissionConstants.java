package app.permission;

/** Permission groups the media selector asks for. */
public final class PermissionConstants {
    public static final String[] CAMERA = {"android.permission.CAMERA"};

    private PermissionConstants() {
    }
}
