// Stand-in for datatransport's TransportContext: a backend with a priority.
package A1;

public class l_2 {
    public final String backend;
    public final x1.d priority;

    public l_2(String backend, x1.d priority) {
        this.backend = backend;
        this.priority = priority;
    }

    public l_2 b(x1.d priority) {
        return new l_2(backend, priority);
    }
}
