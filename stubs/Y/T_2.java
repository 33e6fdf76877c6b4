// Stand-in for Media3's analytics owner: c is the collector.
package Y;

public class T_2 {
    public Z.c_2 c;
}
