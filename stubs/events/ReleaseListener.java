// Stand-in for a release callback of the analytics session, used by TypeDispatcher (releaseAndNotify).
package events;

public interface ReleaseListener {
    void releaseAndNotify(Object request);
}
