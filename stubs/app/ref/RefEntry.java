// Stand-in for ML Kit's CloseGuard/Cleaner phantom reference, used by FutureRunnable (kind 4).
package app.ref;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** A phantom reference that stays in its set until the cleaner thread handles it. */
public class RefEntry extends PhantomReference<Object> {
    public final Set references;
    public final Object cleaner;

    public RefEntry(Object referent, ReferenceQueue<Object> queue, Set references, Object cleaner) {
        super(referent, queue);
        this.references = references;
        this.cleaner = cleaner;
        references.add(this);
    }
}
