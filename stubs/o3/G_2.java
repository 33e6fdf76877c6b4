// Stand-in for the messaging plugin's notification store: it keeps each message with a notification.
package o3;

import java.util.ArrayList;
import java.util.List;

public class G_2 {
    private static final G_2 INSTANCE = new G_2();
    public final List<D_2> messages = new ArrayList<>();

    public static G_2 c() {
        return INSTANCE;
    }

    public void h(D_2 message) {
        messages.add(message);
    }
}
