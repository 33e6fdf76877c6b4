// Stand-in for Kotlin's Result.Failure: the failure a Result holds in place of a value.
package B4;

public final class h_2 {
    public final Throwable o;

    public h_2(Throwable exception) {
        this.o = exception;
    }
}
