package feature.usage;

/**
 * A small holder: value is the object a callback works on (a surface processor whose frames it
 * hands on), activity the screen a permission request was made from.
 */
public final class PermissionRequest2 {
    public Object value;
    public Object activity;

    public PermissionRequest2(Object value, Object activity) {
        this.value = value;
        this.activity = activity;
    }
}
