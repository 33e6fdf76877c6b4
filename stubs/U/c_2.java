// Stand-in for the audio switch's logger.
package U;

public class c_2 {
    public c_2(boolean loggingEnabled) {
    }
}
