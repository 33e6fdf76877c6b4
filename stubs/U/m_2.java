// Stand-in for Media3's ListenerSet: it keeps each event sent.
package U;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    public final List<Object[]> events = new ArrayList<>();

    public void e(int eventFlag, Object event) {
        events.add(new Object[]{eventFlag, event});
    }
}
