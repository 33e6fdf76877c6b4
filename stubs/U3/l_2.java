// Stand-in for the audio switch that watches devices (API 31 on): it also keeps its watcher and scanner.
package U3;

import android.content.Context;

import java.util.List;

public class l_2 extends k_2 {
    public final Object watcher;
    public final Object scanner;

    public l_2(Context context, Object selection, Object deviceWatcher, Object logger, List preferredDevices, Object scanner, int kind) {
        super(context, false, selection, preferredDevices);
        this.watcher = deviceWatcher;
        this.scanner = scanner;
    }
}
