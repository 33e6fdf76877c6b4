// Stand-in for Media3's Assertions.checkState.
package U;

public final class a_2 {
    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
