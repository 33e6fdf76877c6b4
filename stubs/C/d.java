// Stand-in for the shrinker's outlines of Android calls: receiver registration, notification channels and vibration effects.
package C;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;

public final class d {
    public static void s(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    // The outline's own check of the platform level; the caller has already made it.
    public static void n() {
    }

    public static NotificationChannel c(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static VibrationEffect j(long[] timings) {
        return VibrationEffect.createWaveform(timings, -1);
    }
}
