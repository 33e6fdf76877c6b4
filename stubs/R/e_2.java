// Stand-in for Media3's AudioAttributes: a is the usage.
package R;

public class e_2 {
    public int a;
}
