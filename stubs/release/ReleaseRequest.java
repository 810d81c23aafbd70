// Stand-in for the request a release callback receives, used by TypeDispatcher (releaseAndNotify).
package release;

public class ReleaseRequest {
}
