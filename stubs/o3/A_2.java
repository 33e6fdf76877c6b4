// Stand-in for the messaging plugin's check that the app is in the foreground.
package o3;

import android.app.ActivityManager;
import android.content.Context;

public final class A_2 {
    public static boolean n(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
