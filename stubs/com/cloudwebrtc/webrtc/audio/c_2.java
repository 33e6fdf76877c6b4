// Stand-in for the WebRTC plugin's audio device selection.
package com.cloudwebrtc.webrtc.audio;

public class c_2 {
    public c_2(int kind) {
    }
}
