// Stand-in for Media3's playback info update: a acknowledged operations, c a discontinuity with reason d, e the new PlaybackInfo.
package Y;

public class I_2 {
    public int a;
    public boolean c;
    public int d;
    public Object e;
}
