package app.permission;

/** The picker's camera permission steps: openCamera() once granted, resetMode() to ask again. */
public interface PermissionListener {
    void openCamera();

    void resetMode();
}
