// Stand-in for the WebRTC plugin's AnyThreadSink: a() passes an event on to the sink it wraps.
package com.cloudwebrtc.webrtc.utils;

public class AnyThreadSink {
    public final m4.i_2 sink;

    public AnyThreadSink(m4.i_2 sink) {
        this.sink = sink;
    }

    public static void a(AnyThreadSink wrapper, Object event) {
        wrapper.sink.success(event);
    }
}
