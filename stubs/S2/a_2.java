// Stand-in for a library event invoker, told apart by its kind.
package S2;

public class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
