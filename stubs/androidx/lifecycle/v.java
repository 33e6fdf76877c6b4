// Stand-in for the messaging plugin's live data of messages: l_3 is the shared one; d() posts a message.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class v {
    public static v l_3;
    public final List<Object> posted = new ArrayList<>();

    public void d(Object value) {
        posted.add(value);
    }
}
