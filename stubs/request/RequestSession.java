// Stand-in for a request library's session object (only cast), used by EqApplyRunnable (kind 2).
package request;

public class RequestSession {
}
