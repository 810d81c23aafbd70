// Stand-in for Glide's UnitModelLoader-style fallback loader, used by TypeDispatcher (createRequest, kinds other than 1).
package loaders;

public class FallbackLoader implements Request {
    public final Object factory;

    public FallbackLoader(Object factory) {
        this.factory = factory;
    }
}
