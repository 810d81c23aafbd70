// Stand-in for Glide's ModelLoaderFactory, used by TypeDispatcher (createRequest).
package loaders;

public interface RequestFactory {
    Request createRequest(RequestSpec requestSpec);
}
