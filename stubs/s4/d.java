// Stand-in for Kotlin's resumeWithException.
package s4;

public final class d {
    public static void a(r4.d continuation, Throwable exception) {
        continuation.a(R2.B0_2.m(exception));
    }
}
