package com.noygg.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** MainActivity on the Android host, and the Dart side's end of its channels. */
final class Host {
    final MainActivity activity;
    final DartExecutor dart;

    Host(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        dart = activity.getFlutterEngine().getDartExecutor();
    }

    Host() {
        this(new Intent(Intent.ACTION_MAIN));
    }

    Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        dart.send(channel, new MethodCall(method, arguments), reply);
        idle();
        return reply;
    }

    // For a reply that a thread of its own sends: the loopers run until it comes, 5 s at most.
    static Reply await(Reply reply) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !reply.done && System.currentTimeMillis() < end; Thread.sleep(5)) {
            idle();
        }
        return reply;
    }

    // Runs what every looper, the main one and the workers, has due now.
    static void idle() {
        for (int round = 0; round < 3; round++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
    }

    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    // The type of each audioInterruption the app sent, for the given lease.
    List<Object> events(long leaseId) {
        List<Object> types = new ArrayList<>();
        for (Object[] call : dart.invoked) {
            Map<?, ?> arguments = (Map<?, ?>) call[2];
            if (call[1].equals("audioInterruption") && arguments.get("leaseId").equals(leaseId)) {
                types.add(arguments.get("type"));
            }
        }
        return types;
    }

    static final class Reply implements MethodChannel.Result {
        boolean done;
        Object value;
        String error;
        Object details;
        boolean notImplemented;

        public void success(Object result) {
            done = true;
            value = result;
        }

        public void error(String code, String message, Object details) {
            done = true;
            error = code;
            value = message;
            this.details = details;
        }

        public void notImplemented() {
            done = true;
            notImplemented = true;
        }
    }
}
