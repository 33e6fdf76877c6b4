// Stand-in for WebRTC's EglRenderer: it keeps its frame listeners and its render listener.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class EglRenderer {
    public interface FrameListener {
    }

    public interface RenderListener {
    }

    public final List<FrameListener> frameListeners = new ArrayList<>();
    public RenderListener renderListener;

    // Removes the frame listener, then lets the waiting caller go on.
    public static void f(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        renderer.frameListeners.remove(listener);
        latch.countDown();
    }

    // Sets the render listener, then lets the waiting caller go on.
    public static void b(EglRenderer renderer, CountDownLatch latch, RenderListener listener) {
        renderer.renderListener = listener;
        latch.countDown();
    }
}
