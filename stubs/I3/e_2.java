// Stand-in for the recorder: config a, listener b, paused flag d, pause semaphore e, pause state g, reader h; it records while reads are left.
package I3;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public class e_2 {
    public Object a = new Object();
    public c_2 b = new c_2();
    public final AtomicBoolean d = new AtomicBoolean();
    public final Semaphore e = new Semaphore(0);
    public Object g;
    public D3.d h;
    public final a_2 factory = new a_2();
    public int readsLeft;
    public boolean started;
    public Object[] closed;

    public a_2 c() {
        return factory;
    }

    public boolean a() {
        return readsLeft-- > 0;
    }

    public void b() {
        started = true;
    }

    public void d(D3.d reader, G3.a_2 encoder) {
        closed = new Object[]{reader, encoder};
    }
}
