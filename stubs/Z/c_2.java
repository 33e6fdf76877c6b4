// Stand-in for Media3's analytics collector: r tracks the media periods, u is the player; events are kept.
package Z;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public app.bridge.MediaState r = new app.bridge.MediaState();
    public Object u;
    public final List<Object[]> events = new ArrayList<>();

    public a_2 K() {
        return new a_2(r.readingMediaPeriod);
    }

    public a_2 I(k0.D_2 mediaPeriodId) {
        return new a_2(mediaPeriodId);
    }

    public void L(a_2 eventTime, int eventFlag, Object event) {
        events.add(new Object[]{eventTime, eventFlag, event});
    }
}
