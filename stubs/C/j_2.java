// Stand-in for a library holder: o is its owner.
package C;

public class j_2 {
    public Object o;
}
