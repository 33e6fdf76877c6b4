// Stand-in for WebRTC's VideoFrame and its I420 buffer: each knows whether it was released.
package org.webrtc;

public class VideoFrame {
    public static class I420Buffer {
        public boolean released;

        public void release() {
            released = true;
        }
    }

    public boolean released;

    public void release() {
        released = true;
    }
}
