// Stand-in for the messaging plugin's background service: it keeps each intent queued for it.
package io.flutter.plugins.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class FlutterFirebaseMessagingBackgroundService {
    public static final List<Object[]> queued = new ArrayList<>();

    public static void d(Context context, Intent intent, boolean isHighPriority) {
        queued.add(new Object[]{intent, isHighPriority});
    }
}
