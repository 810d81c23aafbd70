package ke;

/** The media picker's copy-to-sandbox listener under its minified name: e(key, path) reports one copied item. */
public interface b_2 {
    void e(String key, String path);
}
