// Stand-in for Kotlin's Ref.ObjectRef.
package N4;

public final class r_2 {
    public Object o;
}
