// Stand-in for the WebRTC plugin's audio switch manager: context a, switch d, e once started.
package z4;

import android.content.Context;

public class i_2 {
    public Context a;
    public U3.k_2 d;
    public boolean e;

    // Joins the switch to the callback that hears its device changes.
    public static void a(U3.k_2 audioSwitch, g_2 callback) {
        audioSwitch.callback = callback;
    }
}
