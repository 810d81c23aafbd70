// Stand-in for a library request object, used by app.config.AppConfig only as a parameter type.
package profiles;

public class CallRequest {
}
