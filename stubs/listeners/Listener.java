// Stand-in for Media3's MediaCodecUtil.MediaCodecListCompat (Media3 is not served): the device's
// codec list and its secure-playback answers.
package listeners;

import android.media.MediaCodecInfo;

public interface Listener {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isEnabled();

    boolean supportsSecurePlayback(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities);

    boolean isHardwareAccelerated(String name, MediaCodecInfo.CodecCapabilities codecCapabilities);
}
