// Stand-in for AndroidX's completer: p_3 is its future; N() fails it.
package q3;

public class c_2 {
    public Object p_3;
    public Exception failure;

    public void N(Exception exception) {
        failure = exception;
    }
}
