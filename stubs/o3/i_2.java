// Stand-in for Firebase Messaging's service: b() handles an intent, which it keeps.
package o3;

import android.content.Intent;

public class i_2 {
    public Intent handled;

    public void b(Intent intent) {
        handled = intent;
    }
}
