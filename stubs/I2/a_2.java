// Stand-in for a Media3 event invoker: the event time, the output and the time it was rendered.
package I2;

public class a_2 {
    public final Object o, p;
    public final long q;

    public a_2(Object eventTime, Object output, long renderTimeMs) {
        this.o = eventTime;
        this.p = output;
        this.q = renderTimeMs;
    }
}
