// Stand-in for the Flutter engine's Dart side: it keeps each channel's handler and every call the app invokes.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    public final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    // Each call the app invokes: channel, method and arguments.
    public final List<Object[]> invoked = new ArrayList<>();

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    @Override
    public synchronized void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result callback) {
        invoked.add(new Object[]{channel, method, arguments});
    }

    // The Dart side's call: the named channel's handler answers it, or notImplemented when none.
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }
}
