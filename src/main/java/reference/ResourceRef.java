package reference;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to a resource, enqueued once the resource is collected. */
public class ResourceRef extends WeakReference<Object> {
    public ResourceRef(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
