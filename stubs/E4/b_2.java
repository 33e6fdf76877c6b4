// Stand-in for the audio switch's device listener.
package E4;

public class b_2 {
    public b_2(int kind) {
    }
}
