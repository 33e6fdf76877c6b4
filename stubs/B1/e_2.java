// Stand-in for a library holder of two values.
package B1;

public class e_2 {
    public Object p;
    public Object q;

    public e_2(Object p, Object q) {
        this.p = p;
        this.q = q;
    }
}
