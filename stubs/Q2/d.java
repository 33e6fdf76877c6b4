// Stand-in for Crashlytics' log file: it keeps each line with its time.
package Q2;

import java.util.ArrayList;
import java.util.List;

public class d {
    public final List<String> lines = new ArrayList<>();

    public void o(long timestamp, String message) {
        lines.add(timestamp + " " + message);
    }
}
