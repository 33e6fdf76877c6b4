// Stand-in for Crashlytics' user metadata: u holds the user id, marked while unwritten; q its workers; a() is the store's write.
package U2;

import java.util.concurrent.atomic.AtomicMarkableReference;

public class d {
    public Object u = new AtomicMarkableReference<String>(null, false);
    public Object q = new P2.c_2();
    public String written;

    public void a(String userId) {
        written = userId;
    }
}
