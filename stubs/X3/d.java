// Stand-in for the audio switch's device watcher.
package X3;

import android.media.AudioManager;
import android.os.Handler;

public class d {
    public d(AudioManager audioManager, Handler handler, Object logger) {
    }
}
