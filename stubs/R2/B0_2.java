// Stand-in for Kotlin's createFailure: wraps a throwable as a failed Result.
package R2;

public final class B0_2 {
    public static B4.h_2 m(Throwable exception) {
        return new B4.h_2(exception);
    }
}
