// Stand-in for the WebRTC plugin's method handler: t is its handler.
package z4;

import android.os.Handler;

public class l_2 {
    public Handler t;
}
