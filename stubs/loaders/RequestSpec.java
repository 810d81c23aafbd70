// Stand-in for Glide's MultiModelLoaderFactory type, used by TypeDispatcher (createRequest).
package loaders;

public interface RequestSpec {
}
