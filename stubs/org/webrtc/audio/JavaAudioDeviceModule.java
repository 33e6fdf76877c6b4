// Stand-in for WebRTC's audio device module: it knows whether recording was stopped.
package org.webrtc.audio;

public class JavaAudioDeviceModule {
    public boolean recordingStopped;

    public void requestStopRecording() {
        recordingStopped = true;
    }
}
