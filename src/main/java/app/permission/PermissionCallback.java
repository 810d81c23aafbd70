package app.permission;

/** The picker's capture steps after a permission answer: launch video capture, or set the record state. */
public interface PermissionCallback {
    void launchVideoCapture();

    void setRecordState();
}
