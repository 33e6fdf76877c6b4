// Stand-in for Kotlin's startsWith.
package S4;

public final class o_2 {
    public static boolean g0(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
