// Stand-in for Media3's Util: a is the platform level.
package U;

import android.os.Build;

public final class w {
    public static final int a = Build.VERSION.SDK_INT;
}
