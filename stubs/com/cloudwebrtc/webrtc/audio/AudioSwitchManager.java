// Stand-in for the WebRTC plugin's AudioSwitchManager: a() selects an output by its device class.
package com.cloudwebrtc.webrtc.audio;

public class AudioSwitchManager {
    public Class selected;

    public static void a(AudioSwitchManager manager, Class deviceClass) {
        manager.selected = deviceClass;
    }
}
