// Stand-in for Markwon's MarkwonConfiguration under its minified name, used by com.selviro.ai.manager.CacheIndexStore only as a type.
package c4;

public class i {
    /** In the surface-processor role (com.galvozo.fota.DispatchRunnable kind 26): its outputs map (h0.l_2 -> surface). */
    public Object e;
}
