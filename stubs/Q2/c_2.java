// Stand-in for Crashlytics' event metadata: session, time in seconds and custom keys.
package Q2;

import java.util.Map;

public class c_2 {
    public final String a;
    public final long b;
    public final Map c;

    public c_2(String sessionId, long timestampSeconds, Map additionalCustomKeys) {
        this.a = sessionId;
        this.b = timestampSeconds;
        this.c = additionalCustomKeys;
    }
}
