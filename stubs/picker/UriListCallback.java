// Stand-in for PictureSelector's system-picker result callback (ActivityResultCallback of a Uri list), used by TypeDispatcher.
package picker;

public interface UriListCallback {
    void acceptUris(Object uris);
}
