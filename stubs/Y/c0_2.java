// Stand-in for Media3's PlaybackInfo: timeline a, period b, requested position d and position s.
package Y;

public class c0_2 {
    public R.Q_2 a;
    public k0.D_2 b;
    public long d;
    public long s;
}
