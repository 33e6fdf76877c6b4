// Stand-in for Kotlin's toLongOrNull with a radix.
package S4;

public final class n_2 {
    public static Long d0(int radix, String text) {
        try {
            return Long.parseLong(text, radix);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
