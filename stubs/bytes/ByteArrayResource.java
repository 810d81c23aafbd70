// Stand-in for Glide's BytesResource, used by PlayerHelper (kind 14).
package bytes;

import resource.HeldResource;

/** A byte array held as a resource. */
public class ByteArrayResource implements HeldResource {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public void release() {
    }
}
