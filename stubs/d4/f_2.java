// Stand-in for a library holder: p is its value.
package d4;

public class f_2 {
    public Object p;
}
