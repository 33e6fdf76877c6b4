// Stand-in for Kotlin's copyOfRange end check.
package android.support.v4.media.session;

public final class b_2 {
    public static void o(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
