// Stand-in for the WebRTC plugin's AnyThreadResult: b() passes a success on to the result it wraps.
package com.cloudwebrtc.webrtc.utils;

import io.flutter.plugin.common.MethodChannel;

public class AnyThreadResult {
    public final MethodChannel.Result result;

    public AnyThreadResult(MethodChannel.Result result) {
        this.result = result;
    }

    public static void b(AnyThreadResult wrapper, Object value) {
        wrapper.result.success(value);
    }
}
