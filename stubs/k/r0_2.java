// Stand-in for Crashlytics' session coordinator: it keeps each event written.
package k;

import java.util.ArrayList;
import java.util.List;

public class r0_2 {
    public final List<Object[]> events = new ArrayList<>();

    public void v(Throwable error, Thread thread, String type, Q2.c_2 metadata, boolean fatal) {
        events.add(new Object[]{error, thread, type, metadata, fatal});
    }
}
