// Stand-in for Kotlin's Ref.LongRef.
package N4;

public final class q_2 {
    public long o;
}
