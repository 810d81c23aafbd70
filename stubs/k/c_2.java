// Stand-in for Markwon's RenderProps under its minified name, used by com.selviro.ai.manager.CacheIndexStore.
package k;

public class c_2 {
    public final int capacity;
    /** In the camera role (com.galvozo.fota.DispatchRunnable default kind): the resolution info, an x.g_2. */
    public Object b;

    public c_2(int capacity) {
        this.capacity = capacity;
    }
}
