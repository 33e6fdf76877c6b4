// Stand-in for Firebase components' optional provider: b is the provider, d until one is given; a waits for it.
package I2;

public class q_2 {
    public static final Object d = new Object();
    public i3.a_2 a = new i3.a_2();
    public Object b = d;
}
