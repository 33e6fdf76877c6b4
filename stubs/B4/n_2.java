// Stand-in for Kotlin's Unit.
package B4;

public final class n_2 {
    public static final n_2 a = new n_2();
}
