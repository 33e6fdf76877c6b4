// Stand-in for Crashlytics' controller: plain fields, and methods that keep what they are given.
package O2;

import java.util.HashMap;
import java.util.Map;

public class s_2 {
    public z_2 n;
    public Q2.b_2 i = new Q2.b_2();
    public k.r0_2 m = new k.r0_2();
    public W2.e_2 o;
    public U2.d d_2 = new U2.d();
    public String sessionId;
    public final Map<String, Object> keys = new HashMap<>();
    public Object[] reported;

    public String g() {
        return sessionId;
    }

    public void k(String key, String value) {
        keys.put(key, value);
    }

    public void c(String key, Boolean value) {
        keys.put(key, value);
    }

    /**
     * Only keeps the arguments; unlike Crashlytics' controller, no crash report gets written.
     */
    public void i(W2.e_2 settings, Thread thread, Throwable error, boolean onDemand) {
        reported = new Object[]{settings, thread, error, onDemand};
    }
}
