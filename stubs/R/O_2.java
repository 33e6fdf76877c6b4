// Stand-in for Media3's Timeline.Period: e is the period's offset in its window, in microseconds.
package R;

public class O_2 {
    public long e;
}
