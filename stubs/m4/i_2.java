// Stand-in for Flutter's EventChannel.EventSink: it keeps each event and error.
package m4;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public final List<Object> events = new ArrayList<>();

    public void success(Object event) {
        events.add(event);
    }

    public void error(String errorCode, String errorMessage, Object errorDetails) {
        events.add(new Object[]{errorCode, errorMessage, errorDetails});
    }
}
