// Stand-in for Media3's player component listener: o is the player.
package Y;

public class A_2 {
    public D_2 o;
}
