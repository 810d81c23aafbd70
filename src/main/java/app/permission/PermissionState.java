package app.permission;

/** The outcome of a permission request. */
public enum PermissionState {
    GRANTED,
    DENIED
}
