/*
 * Bundles several unrelated deferred actions into one Runnable, selected by kind, each using a
 * target object, a long and one extra argument. Kinds 0 and 1 serve the audio focus manager: one
 * forwards an interruption to Dart for the current lease, and the other passes a playback list on.
 * Kinds 2 and 3 hand a time value and an argument to their targets. Any other kind starts the
 * firebase_messaging background Flutter engine from a stored callback handle.
 */
package app.bridge;

import O2.x_2;
import O2.z_2;

import U.w;

import Y.A_2;
import Y.D_2;

import android.content.res.AssetManager;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterCallbackInformation;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AudioInterruptionTask implements Runnable {
    /**
     * 0 is an interruption, 1 is a playback change, 2 and 3 are forwarded calls, and any other
     * value starts the background engine.
     */
    public final int kind;
    public final Object target;
    public final long value;
    public final Object argument;

    public AudioInterruptionTask(Object target, long value, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AudioFocusManager audioFocusManager = (AudioFocusManager) this.target;
                long leaseId = this.value;
                String type = (String) this.argument;
                Long currentLease = audioFocusManager.currentLeaseId;
                // An interruption for a lease that is no longer current is dropped. For the
                // current lease, Dart gets a map such as {leaseId: 7, type: type} and no reply is
                // awaited.
                if (currentLease != null && currentLease.longValue() == leaseId) {
                    audioFocusManager.channel.invokeMethod("audioInterruption", MapsKt.mapOf(new Pair("leaseId", Long.valueOf(leaseId)), new Pair("type", type)), null);
                    return;
                }
                return;
            }
            // Here value is the lease id, and argument is passed on as a raw List.
            case 1:
                ((AudioFocusManager) this.target).onPlaybackConfigChanged(this.value, (List) this.argument);
                return;
            case 2: {
                x_2 host = (x_2) this.target;
                long timestamp = this.value;
                String message = (String) this.argument;
                O2.s_2 hostState = host.h;
                z_2 hostSession = hostState.n;
                // The message is passed on only when there is no session, or when the session's e
                // flag is false.
                if (hostSession == null || !hostSession.e.get()) {
                    ((Q2.d) hostState.i.b).o(timestamp, message);
                    return;
                }
                return;
            }
            case 3: {
                a0.m_2 playerCallback = (a0.m_2) this.target;
                Object output = this.argument;
                long time = this.value;
                A_2 playerHolder = playerCallback.b;
                int sdkInt = w.a;
                D_2 exoPlayerImpl = playerHolder.o;
                Z.c_2 eventDispatcher = exoPlayerImpl.q;
                Z.a_2 eventTime = eventDispatcher.K();
                // Event 26 is always dispatched with the output and time. Listeners receive event
                // 26 only when the output is the same object as the player's M field.
                eventDispatcher.L(eventTime, 26, new I2.a_2(eventTime, output, time));
                if (exoPlayerImpl.M == output) {
                    exoPlayerImpl.l.e(26, new S2.a_2(6));
                    return;
                }
                return;
            }
            default: {
                o3.h_2 backgroundHandler = (o3.h_2) this.target;
                final g4.d remoteMessageData = (g4.d) this.argument;
                long callbackHandle = this.value;
                String bundlePath = (String) remoteMessageData.e.q;
                AssetManager assets = o3.w.d_2.getAssets();
                // The engine is created only while the flag p reads false.
                if (!((AtomicBoolean) backgroundHandler.p).get()) {
                    Log.i("FLTFireBGExecutor", "Creating background FlutterEngine instance.");
                    c4.b_2 flutterEngine = new c4.b_2(o3.w.d_2);
                    backgroundHandler.r_3 = flutterEngine;
                    // An unknown callback handle ends the step with an error log, before any
                    // channel is made or Dart is started.
                    FlutterCallbackInformation callbackInfo = FlutterCallbackInformation.lookupCallbackInformation(callbackHandle);
                    if (callbackInfo == null) {
                        Log.e("FLTFireBGExecutor", "Failed to find registered callback");
                        return;
                    }
                    d4.b_2 dartExecutor = flutterEngine.c;
                    // The channel is bound to the new engine's executor and gets its handler
                    // before the Dart entry point is run, so the handler is set before Dart
                    // starts.
                    MethodChannel methodChannel = new MethodChannel(dartExecutor, "plugins.flutter.io/firebase_messaging_background");
                    backgroundHandler.q = methodChannel;
                    methodChannel.setMethodCallHandler(backgroundHandler);
                    dartExecutor.d(new A1.k_2(assets, bundlePath, callbackInfo, 18));
                    return;
                }
                return;
            }
        }
    }

    /**
     * Fills the same fields as the other constructor, with argument and value in swapped order.
     */
    public AudioInterruptionTask(Object target, Object argument, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.value = value;
    }
}
