// Stand-in for the audio switch's Bluetooth scanner.
package U3;

import android.content.Context;
import android.media.AudioManager;

public class j_2 {
    public j_2(Context context, Object logger, AudioManager audioManager, Object selection) {
    }
}
