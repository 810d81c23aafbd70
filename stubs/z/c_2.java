// Stand-in for CameraX's Config.Option under its minified name, used by com.galvozo.fota.DispatchRunnable (default kind).
package z;

/** The key of one use-case config option. */
public final class c_2 {
    public final String id;

    public c_2(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
