/*
 * The atomic replied flag decides which of the three replies wins, even when they come from
 * different threads. Each winning reply is posted to a Handler on the main looper rather than run
 * in place.
 */
package app.bridge;

import android.os.Handler;
import android.os.Looper;

import app.crash.DispatchRunnable;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Replies to target once, on the main thread; any later reply is dropped.
 */
public final class MethodResultWrapper implements MethodChannel.Result {
    public final int kind;
    public final Object owner;
    public final MethodChannel.Result target;
    private final AtomicBoolean replied = new AtomicBoolean();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MethodResultWrapper(int kind, Object owner, MethodChannel.Result target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void success(Object result) {
        if (replied.compareAndSet(false, true)) {
            // Unlike error and notImplemented, which call target directly, success goes through a
            // DispatchRunnable of kind 12 that carries this wrapper and the result.
            mainHandler.post(new DispatchRunnable(12, this, result));
        }
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        if (replied.compareAndSet(false, true)) {
            mainHandler.post(() -> target.error(errorCode, errorMessage, errorDetails));
        }
    }

    @Override
    public void notImplemented() {
        if (replied.compareAndSet(false, true)) {
            mainHandler.post(target::notImplemented);
        }
    }
}
