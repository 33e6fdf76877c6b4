// Stand-in for Firebase's future.
package J2;

public class h_2 extends p.h_2 {
}
