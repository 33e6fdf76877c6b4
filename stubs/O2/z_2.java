// Stand-in for Crashlytics' uncaught exception handler: e is set while it handles a crash.
package O2;

import java.util.concurrent.atomic.AtomicBoolean;

public class z_2 {
    public final AtomicBoolean e = new AtomicBoolean();
}
