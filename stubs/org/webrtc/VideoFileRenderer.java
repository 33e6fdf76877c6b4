// Stand-in for WebRTC's VideoFileRenderer: it counts the frames written, and releases each buffer and frame.
package org.webrtc;

public class VideoFileRenderer {
    public int framesWritten;

    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        renderer.framesWritten++;
        buffer.release();
        frame.release();
    }
}
