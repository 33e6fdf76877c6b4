// Stand-in for the WebRTC plugin's audio device callback.
package z4;

public class g_2 {
}
