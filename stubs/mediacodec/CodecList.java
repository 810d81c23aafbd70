// Stand-in for ExoPlayer's MediaCodecUtil.MediaCodecListCompat, used by PlayerHelper.
package mediacodec;

import android.media.MediaCodecInfo;

/** The platform's codec list. */
public interface CodecList {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isCodecFeatureSupported(String feature, String mimeType,
            MediaCodecInfo.CodecCapabilities capabilities);

    boolean isCodecFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isAvailable();
}
