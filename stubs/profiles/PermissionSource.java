// Stand-in for CameraX's CamcorderProfileHelper / EncoderProfilesProvider, used by app.config.AppConfig.
package profiles;

import android.media.CamcorderProfile;

public interface PermissionSource {
    ProfileSpec getProfile(int first, int second);

    boolean hasCamcorderProfile(int cameraId, int quality);

    CamcorderProfile getCamcorderProfile(int cameraId, int quality);
}
