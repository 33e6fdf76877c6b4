// Stand-in for datatransport's uploader: it keeps each upload asked for.
package A1;

import java.util.ArrayList;
import java.util.List;

public class y_2 {
    public final List<Object[]> uploads = new ArrayList<>();

    public void a(l_2 context, int attemptNumber) {
        uploads.add(new Object[]{context, attemptNumber});
    }
}
