// Stand-in for a library holder of three values and a kind; p is the event sink while one listens, W() keeps a state.
package A1;

public class k_2 {
    public final Object o, q, r;
    public final int kind;
    public Object p;
    public Object state;

    public k_2(Object first, Object second, Object third, int kind) {
        this.o = first;
        this.q = second;
        this.r = third;
        this.kind = kind;
    }

    public void W(Object state) {
        this.state = state;
    }
}
