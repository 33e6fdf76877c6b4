// Stand-in for Crashlytics' core: h is its controller, c counts recorded (p) and dropped (q) exceptions.
package O2;

import java.util.concurrent.atomic.AtomicInteger;

public class x_2 {
    public s_2 h = new s_2();
    public B1.e_2 c = new B1.e_2(new AtomicInteger(), new AtomicInteger());
}
