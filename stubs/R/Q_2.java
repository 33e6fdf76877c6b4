// Stand-in for Media3's Timeline: the offset of each period, by its uid.
package R;

import java.util.HashMap;

public class Q_2 {
    public final HashMap<Object, Long> periods = new HashMap<>();

    public boolean p() {
        return periods.isEmpty();
    }

    public O_2 g(Object periodUid, O_2 period) {
        period.e = periods.get(periodUid);
        return period;
    }
}
