// Stand-in for CameraX's EncoderProfilesProxy, used by app.config.AppConfig only as a return type.
package profiles;

public class ProfileSpec {
}
