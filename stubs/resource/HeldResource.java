// Stand-in for Glide's Resource, used by PlayerHelper.
package resource;

/** A resource that is released when no longer used. */
public interface HeldResource {
    Object get();

    void release();
}
