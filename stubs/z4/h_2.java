// Stand-in for the WebRTC plugin's audio device list: a.
package z4;

import java.util.List;

public class h_2 {
    public List a;
}
