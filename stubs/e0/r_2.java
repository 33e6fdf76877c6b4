// Stand-in for Media3's HLS playlist tracker callback: q holds the tracker.
package e0;

public class r_2 {
    public d4.f_2 q;
}
