// Stand-in for Media3's AnalyticsListener.EventTime: o is the media period it is for.
package Z;

public class a_2 {
    public final Object o;

    public a_2(Object mediaPeriodId) {
        this.o = mediaPeriodId;
    }
}
