// Stand-in for a Media3 value source: c() gives its value.
package U;

public class o_2 {
    public Object value;

    public Object c() {
        return value;
    }
}
