// Stand-in for Media3's event dispatcher entry: window index a and media period b.
package d0;

public class e_2 {
    public int a;
    public k0.D_2 b;
}
