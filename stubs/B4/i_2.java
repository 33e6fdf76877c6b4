// Stand-in for Kotlin's Result.exceptionOrNull.
package B4;

public final class i_2 {
    public static Throwable a(Object result) {
        return result instanceof h_2 ? ((h_2) result).o : null;
    }
}
