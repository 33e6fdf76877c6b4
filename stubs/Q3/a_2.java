// Stand-in for the shrinker's outline of AudioManager.abandonAudioFocusRequest.
package Q3;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class a_2 {
    public static int z(AudioManager audioManager, AudioFocusRequest request) {
        return audioManager.abandonAudioFocusRequest(request);
    }
}
