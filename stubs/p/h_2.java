// Stand-in for AndroidX's AbstractFuture: value is null until set; u stands for a null result; t sets it once.
package p;

public class h_2 {
    public static final Object u = new Object();
    public static final h_2 t = new h_2();
    public volatile Object value;
    public boolean done;

    public synchronized boolean b(h_2 future, Object expect, Object update) {
        if (future.value != expect) {
            return false;
        }
        future.value = update;
        return true;
    }

    public static void c(h_2 future) {
        future.done = true;
    }
}
