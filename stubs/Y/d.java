// Stand-in for Media3's audio focus listener: p is its focus manager.
package Y;

public class d {
    public e_2 p;
}
