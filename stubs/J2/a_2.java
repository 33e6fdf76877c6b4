// Stand-in for Firebase's thread factory: c is the thread priority, d the strict mode policy.
package J2;

import android.os.StrictMode;

public class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
