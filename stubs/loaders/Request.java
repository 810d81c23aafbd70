// Stand-in for Glide's ModelLoader type, used by TypeDispatcher (createRequest, kind 1 and others).
package loaders;

public interface Request {
}
