// Stand-in for Kotlin's Function2.
package M4;

public interface p_2 {
    Object f(Object first, Object second);
}
