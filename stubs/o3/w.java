// Stand-in for the messaging plugin's holder of the application context.
package o3;

import android.content.Context;

public final class w {
    public static Context d_2;
}
